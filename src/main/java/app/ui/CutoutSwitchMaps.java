/*
 * Fills three tables when the class loads, each keyed by enum ordinal. MattingBlendMode maps only
 * NLEMattingBlendModePreview, to case 1. CutoutTool numbers AUTO_CUTOUT, MANUAL_CUTOUT, CHROMA_KEY
 * and STROKE from 1 to 4. AlignmentMode2 numbers three brush modes.
 */
package app.ui;

// Ordinal-to-case tables used by switches over enums.
public final class CutoutSwitchMaps {
    public static final int[] $SwitchMap$app$ui$MattingBlendMode;
    public static final int[] $SwitchMap$app$ui$CutoutTool;
    public static final int[] $SwitchMap$app$ui$AlignmentMode2;

    static {
        int[] map = new int[MattingBlendMode.values().length];
        // Each entry sits in its own try block, so a constant missing at run time leaves only its
        // own slot at 0 and the others filled.
        try {
            map[MattingBlendMode.NLEMattingBlendModePreview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MattingBlendMode = map;
        int[] map1 = new int[CutoutTool.values().length];
        try {
            map1[CutoutTool.AUTO_CUTOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map1[CutoutTool.MANUAL_CUTOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map1[CutoutTool.CHROMA_KEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map1[CutoutTool.STROKE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CutoutTool = map1;
        // This table numbers ERASER 1, NORMAL_BRUSH 2 and QUICK_BRUSH 3, the reverse of
        // BrushTypeSwitchMaps, so a case number from one table means nothing in another.
        int[] map2 = new int[AlignmentMode2.values().length];
        try {
            map2[AlignmentMode2.ERASER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map2[AlignmentMode2.NORMAL_BRUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map2[AlignmentMode2.QUICK_BRUSH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AlignmentMode2 = map2;
    }
}
