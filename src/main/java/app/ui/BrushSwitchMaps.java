/*
 * Builds two lookup tables when the class loads, one indexed by CutoutTool ordinal and one by
 * AlignmentMode2 ordinal. Each table is sized to its enum's current values() length.
 */
package app.ui;

// Ordinal-to-case tables used by switches over enums.
public final class BrushSwitchMaps {
    public static final int[] $SwitchMap$app$ui$CutoutTool;
    public static final int[] $SwitchMap$app$ui$AlignmentMode2;

    static {
        int[] map = new int[CutoutTool.values().length];
        // A constant absent at run time throws NoSuchFieldError. Catching it leaves that slot at
        // 0, which matches no case number.
        try {
            map[CutoutTool.QUICK_BRUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CutoutTool.BRUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CutoutTool.ERASER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CutoutTool = map;
        // Case numbers are local to each table: QUICK_BRUSH maps to 1 in both, but 2 means BRUSH
        // in the first table and ERASER in this one.
        int[] map1 = new int[AlignmentMode2.values().length];
        try {
            map1[AlignmentMode2.QUICK_BRUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map1[AlignmentMode2.ERASER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map1[AlignmentMode2.NORMAL_BRUSH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AlignmentMode2 = map1;
    }
}
