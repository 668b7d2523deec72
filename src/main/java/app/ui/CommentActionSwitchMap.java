/*
 * Builds a lookup table from CommentPanelType ordinals to the case numbers 1 to 5 used by switch
 * statements over that enum; constants not listed keep 0.
 */
package app.ui;

public final class CommentActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$CommentPanelType;

    static {
        int[] iArr = new int[CommentPanelType.values().length];
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            iArr[CommentPanelType.COMMENT_TRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CommentPanelType.PIN_COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CommentPanelType.WATCH_FOCUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CommentPanelType.STAR_OTHER_COMMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CommentPanelType.STAR_SELF_COMMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CommentPanelType = iArr;
    }
}
