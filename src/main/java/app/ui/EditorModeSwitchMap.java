/*
 * Static table from StickerPanelMode ordinal to case number: PREVIEW maps to 1, INTERACT to 2, and
 * any other constant to 0.
 */
package app.ui;

// Switch case indexes for StickerPanelMode constants.
public final class EditorModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$StickerPanelMode;

    static {
        int[] ordinals = new int[StickerPanelMode.values().length];
        // A NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinals[StickerPanelMode.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StickerPanelMode.INTERACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerPanelMode = ordinals;
    }
}
