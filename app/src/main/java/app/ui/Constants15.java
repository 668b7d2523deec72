/*
 * Exposes ColorValue.DEFAULT_COLOR as DEFAULT_KEY, copied during static initialization.
 */
package app.ui;

public final class Constants15 {
    public static final long DEFAULT_KEY;

    static {
        int defaultColor = ColorValue.DEFAULT_INDEX;
        DEFAULT_KEY = ColorValue.DEFAULT_COLOR;
    }
}
