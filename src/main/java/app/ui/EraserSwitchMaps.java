/*
 * Builds a table when the class loads, from AlignmentMode2 ordinal to case number: QUICK_BRUSH 1,
 * NORMAL_BRUSH 2, ERASER 3. This is the same numbering as BrushTypeSwitchMaps; missing constants
 * stay at 0.
 */
package app.ui;

// Ordinal-to-case tables used by switches over enums.
public final class EraserSwitchMaps {
    public static final int[] $SwitchMap$app$ui$AlignmentMode2;

    static {
        int[] map = new int[AlignmentMode2.values().length];
        try {
            map[AlignmentMode2.QUICK_BRUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AlignmentMode2.NORMAL_BRUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AlignmentMode2.ERASER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AlignmentMode2 = map;
    }
}
