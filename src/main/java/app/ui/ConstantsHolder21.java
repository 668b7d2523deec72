/*
 * Holds one int constant, and its static initializer builds a CropRatioUtils instance when the
 * class loads.
 */
package app.ui;

public final class ConstantsHolder21 {
    public static final int WIDTH_INDEX = 0;

    static {
        new CropRatioUtils();
    }
}
