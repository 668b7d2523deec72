/*
 * Static table from StickerScene ordinal to case number: RECORD maps to 1 and every other constant
 * to 0.
 */
package app.ui;

// Switch case indexes for StickerScene constants.
public final class RecordModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$StickerScene;

    static {
        int[] ordinals = new int[StickerScene.values().length];
        // If RECORD is missing, the error is swallowed and the table stays all zeros.
        try {
            ordinals[StickerScene.RECORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerScene = ordinals;
    }
}
