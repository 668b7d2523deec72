/*
 * Ordinal-indexed table set once at class initialization: LINE maps to case 1 and LINE_SCROLL to
 * case 2. All other slots stay 0.
 */
package app.ui;

// Maps LineMode ordinals to switch case indices.
public final class LineModeSwitchMap {
    public static final int[] $SwitchMap$X$LineMode;

    static {
        int[] map = new int[LineMode.values().length];
        try {
            map[LineMode.LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LineMode.LINE_SCROLL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$LineMode = map;
    }
}
