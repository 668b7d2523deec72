/*
 * Builds a table when the class loads, from CutoutTool ordinal to case number, in which only
 * ERASER is mapped, to 1. Every other slot stays at 0.
 */
package app.ui;

// Ordinal-to-case tables used by switches over enums.
public final class CutoutModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$CutoutTool;

    static {
        int[] map = new int[CutoutTool.values().length];
        try {
            map[CutoutTool.ERASER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CutoutTool = map;
    }
}
