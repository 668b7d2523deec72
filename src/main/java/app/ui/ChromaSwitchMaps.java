/*
 * Builds one table when the class loads, from CutoutTool ordinal to case number: QUICK_BRUSH 1,
 * BRUSH 2, ERASER 3. Other tools, and any constant missing at run time, stay at 0.
 */
package app.ui;

// Ordinal-to-case tables used by switches over enums.
public final class ChromaSwitchMaps {
    public static final int[] $SwitchMap$app$ui$CutoutTool;

    static {
        int[] map = new int[CutoutTool.values().length];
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
    }
}
