/*
 * Checks how WorkParam's static rectangle slots w1 to w6 are filled by getWP, setWP and readWP,
 * and written out by save, using workparam.xml in the working directory. The slots are static and
 * the file lasts between tests, so every test starts from zeroed slots and no file. A test writes
 * the file, or calls save, before it calls readWP.
 */
package sytaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Surefire runs in target/, so workparam.xml is written there.
class WorkParamTest {
    private final File file = new File("workparam.xml");

    /**
     * Runs before each test, so that a file left by saveIsRestoredByReadWP cannot feed the no-file
     * test.
     */
    @BeforeEach
    void reset() {
        clearSlots();
        // The result is ignored: when there is no file, delete simply returns false.
        file.delete();
    }

    /**
     * Assigns new Rectangle objects instead of changing the old ones, so a rectangle a test still
     * holds is never altered behind its back.
     */
    private static void clearSlots() {
        WorkParam.w1 = new Rectangle(0,0,0,0);
        WorkParam.w2 = new Rectangle(0,0,0,0);
        WorkParam.w3 = new Rectangle(0,0,0,0);
        WorkParam.w4 = new Rectangle(0,0,0,0);
        WorkParam.w5 = new Rectangle(0,0,0,0);
        WorkParam.w6 = new Rectangle(0,0,0,0);
    }

    @Test
    void readWPLoadsGoodSlotsAndKeepsTheRest() throws Exception {
        Rectangle held = WorkParam.getWP("w1", 1, 1, 1, 1);
        WorkParam.w2 = new Rectangle(2,2,2,2);
        WorkParam.w3 = new Rectangle(3,3,3,3);
        WorkParam.w4 = new Rectangle(4,4,4,4);
        // w1 is valid; w2's x of 10.5 is not an integer and w3 has no height, so both keep their
        // values, as does w4, which is absent.
        Files.writeString(file.toPath(), "<workparam parser=\"wp1\">"
                + "<w1><x>10</x><y>-20</y><width>50</width><height>60</height></w1>"
                + "<w2><x>10.5</x><y>1</y><width>1</width><height>1</height></w2>"
                + "<w3><x>1</x><y>1</y><width>1</width></w3>"
                + "</workparam>");
        WorkParam.readWP();
        assertEquals(new Rectangle(10,-20,50,60), WorkParam.w1);
        assertSame(held, WorkParam.w1);
        assertEquals(new Rectangle(2,2,2,2), WorkParam.w2);
        assertEquals(new Rectangle(3,3,3,3), WorkParam.w3);
        assertEquals(new Rectangle(4,4,4,4), WorkParam.w4);
    }

    @Test
    void readWPWithoutFileKeepsEverySlot() {
        WorkParam.w1 = new Rectangle(1,2,3,4);
        WorkParam.readWP();
        assertEquals(new Rectangle(1,2,3,4), WorkParam.w1);
        assertEquals(new Rectangle(0,0,0,0), WorkParam.w6);
    }

    @Test
    void getWPInstallsBoundsOnlyWhenUnset() {
        // The slot is all zero, so these bounds are stored; the later call with 9s finds the slot
        // set and returns it unchanged.
        Rectangle w5 = WorkParam.getWP("w5", 5, 5, 400, 300);
        assertEquals(new Rectangle(5,5,400,300), w5);
        assertSame(w5, WorkParam.getWP("w5", 9, 9, 9, 9));
        assertSame(WorkParam.w5, w5);
        assertEquals(new Rectangle(5,5,400,300), w5);
        // An unknown name gives an all-zero rectangle.
        assertEquals(new Rectangle(0,0,0,0), WorkParam.getWP("w7", 1, 1, 1, 1));
    }

    @Test
    void setWPReplacesOnlyW1ToW3() {
        WorkParam.setWP("w1", 1, 2, 3, 4);
        WorkParam.setWP("w3", 5, 6, 7, 8);
        // w4 is outside w1 to w3, so it stays zero.
        WorkParam.setWP("w4", 1, 1, 1, 1);
        assertEquals(new Rectangle(1,2,3,4), WorkParam.w1);
        assertEquals(new Rectangle(5,6,7,8), WorkParam.w3);
        assertEquals(new Rectangle(0,0,0,0), WorkParam.w4);
    }

    @Test
    void saveIsRestoredByReadWP() {
        WorkParam.w1 = new Rectangle(1,2,3,4);
        WorkParam.w2 = new Rectangle(5,6,7,8);
        // The negative x checks that signs survive the round trip.
        WorkParam.w3 = new Rectangle(-9,10,11,12);
        WorkParam.w4 = new Rectangle(13,14,15,16);
        WorkParam.w5 = new Rectangle(17,18,19,20);
        WorkParam.w6 = new Rectangle(21,22,23,24);
        WorkParam.save();
        // Zeroing the slots first makes every asserted value come from the file.
        clearSlots();
        WorkParam.readWP();
        assertEquals(new Rectangle(1,2,3,4), WorkParam.w1);
        assertEquals(new Rectangle(5,6,7,8), WorkParam.w2);
        assertEquals(new Rectangle(-9,10,11,12), WorkParam.w3);
        assertEquals(new Rectangle(13,14,15,16), WorkParam.w4);
        assertEquals(new Rectangle(17,18,19,20), WorkParam.w5);
        assertEquals(new Rectangle(21,22,23,24), WorkParam.w6);
    }
}
