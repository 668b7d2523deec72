/*
 * Supplies a fixed byte array through the DataProvider interface. LayoutTreeB3m assigns an
 * instance as the item of its n3 button node.
 */
package app.ui;

/**
 * Has no fields, so every instance returns arrays with identical contents.
 */
public final class ScriptBlobB implements DataProvider {
    @Override
    public final byte[] getData() {
        // A new array is built on each call, so a caller may modify the result without affecting
        // later calls. Values above 127 need a (byte) cast because Java bytes are signed. For
        // example, (byte) 148 is stored as -108 and (byte) 254 as -2.
        return new byte[]{3, 0, 8, 0, 72, 2, 0, 0, 1, 0, 28, 0, (byte) 148, 0, 0, 0,
            15, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 88, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 8, 0, 0, 0,
            12, 0, 0, 0, 16, 0, 0, 0, 20, 0, 0, 0, 24, 0, 0, 0,
            28, 0, 0, 0, 32, 0, 0, 0, 36, 0, 0, 0, 40, 0, 0, 0,
            44, 0, 0, 0, 48, 0, 0, 0, 52, 0, 0, 0, 56, 0, 0, 0,
            1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
            1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
            1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
            1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
            (byte) 128, 1, 8, 0, 68, 0, 0, 0, (byte) 152, 0, 1, 1, (byte) 179, 0, 1, 1, (byte) 208, 0, 1, 1, (byte) 212, 0, 1, 1,
            (byte) 215, 0, 1, 1, (byte) 217, 0, 1, 1, (byte) 220, 0, 1, 1, (byte) 244, 0, 1, 1, (byte) 245, 0, 1, 1, (byte) 248, 0, 1, 1,
            (byte) 179, 3, 1, 1, (byte) 180, 3, 1, 1, (byte) 181, 3, 1, 1, (byte) 182, 3, 1, 1, 96, 34, 6, 127, 2, 1, 16, 0,
            80, 1, 0, 0, 30, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            20, 0, 20, 0, 15, 0, 3, 0, 0, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 0, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 2, (byte) 180, 3, 6, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 1, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 17, 3, 0, (byte) 128, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 2, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 1, 47, (byte) 132, 11, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 3, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 1, (byte) 229, 8, 4, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            4, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 5, 1, 12, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            5, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 5, 1, 12, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            6, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16, 2, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 7, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16,
            (byte) 254, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            8, 0, 0, 16, (byte) 254, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 9, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 5, 1, 16, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            10, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 5, 1, 16, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            11, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 5, 1, 16, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            12, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 5, 1, 16, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            13, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 5, 1, 16, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            14, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16, 51, 0, 0, 0, 3, 1, 16, 0,
            24, 0, 0, 0, 30, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255
        };
    }
}
