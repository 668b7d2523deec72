/*
 * Supplies a fixed byte array through the DataProvider interface. getData does no work beyond
 * building the array from literals.
 */
package app.ui;

/**
 * Holds no fields, so any instance returns arrays with identical contents.
 */
public final class ScriptBlobA implements DataProvider {
    @Override
    public final byte[] getData() {
        // The array creation expression runs on every call, so each caller gets a new array, and
        // changes made to it do not reach later calls. The (byte) casts are needed because Java
        // bytes are signed and literals above 127 do not fit without one. For example, (byte) 168
        // is stored as -88 and (byte) 255 as -1.
        return new byte[]{3, 0, 8, 0, (byte) 168, 2, 0, 0, 1, 0, 28, 0, (byte) 172, 0, 0, 0,
            18, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 100, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 8, 0, 0, 0,
            12, 0, 0, 0, 16, 0, 0, 0, 20, 0, 0, 0, 24, 0, 0, 0,
            28, 0, 0, 0, 32, 0, 0, 0, 36, 0, 0, 0, 40, 0, 0, 0,
            44, 0, 0, 0, 48, 0, 0, 0, 52, 0, 0, 0, 56, 0, 0, 0,
            60, 0, 0, 0, 64, 0, 0, 0, 68, 0, 0, 0, 1, 1, 0, 0,
            1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
            1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
            1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
            1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
            1, 1, 0, 0,
            (byte) 128, 1, 8, 0, 80, 0, 0, 0, (byte) 152, 0, 1, 1, (byte) 171, 0, 1, 1, (byte) 208, 0, 1, 1, (byte) 244, 0, 1, 1,
            (byte) 245, 0, 1, 1, (byte) 250, 0, 1, 1, 83, 1, 1, 1, 93, 1, 1, 1, 65, 14, 6, 127,
            70, 14, 6, 127, 79, 14, 6, 127, 80, 14, 6, 127, 84, 14, 6, 127, 87, 14, 6, 127,
            88, 14, 6, 127, 93, 14, 6, 127, 95, 14, 6, 127, 96, 34, 6, 127, 2, 1, 16, 0,
            (byte) 140, 1, 0, 0, 76, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 20, 0, 20, 0, 18, 0, 3, 0, 0, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 0, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 2,
            (byte) 180, 3, 6, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 1, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            8, 0, 0, 16, 3, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 2, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 1, (byte) 164, 107, 11, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            3, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 5, 1, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 4, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16,
            (byte) 254, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 5, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            8, 0, 0, 5, 1, 2, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 6, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16, 1, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            7, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 18, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 1,
            (byte) 163, 107, 11, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 9, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            8, 0, 0, 16, 0, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            10, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 4, 0, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 11, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16,
            2, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 12, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 1, (byte) 162, 107, 11, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            13, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16, 0, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 14, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 1,
            (byte) 162, 107, 11, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 15, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            8, 0, 0, 1, (byte) 162, 107, 11, 127, (byte) 255, (byte) 255, (byte) 255, (byte) 255,
            16, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16, 2, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, 17, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 8, 0, 0, 16,
            52, 0, 0, 0, 3, 1, 16, 0, 24, 0, 0, 0, 76, 0, 0, 0,
            (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255
        };
    }
}
