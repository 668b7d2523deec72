/*
 * Lookup table for switching on PanelSource: each listed constant's ordinal maps to a case number
 * from 1 to 8, and any constant not listed keeps the default 0.
 */
package app.ui;

public final class PanelSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$PanelSource;

    static {
        int[] ordinals = new int[PanelSource.values().length];
        // Each entry is guarded separately, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0.
        try {
            ordinals[PanelSource.DETAIL_BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PanelSource.COMMENT_PANEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PanelSource.POST_MODE_FULL_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PanelSource.INBOX_QUICK_COMMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PanelSource.COMMENT_COLLECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PanelSource.FEED_QUICK_COMMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PanelSource.LONG_PRESS_EMOJI.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PanelSource.ONLY_COMMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PanelSource = ordinals;
    }
}
