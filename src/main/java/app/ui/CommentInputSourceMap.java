/*
 * Builds a table once, when the class loads, that maps CommentInputSource ordinals to the case
 * numbers 1 for COMMENT_PANEL and 2 for INBOX_QUICK_COMMENT.
 */
package app.ui;

// Maps CommentInputSource ordinals to switch case indexes.
public final class CommentInputSourceMap {
    public static final int[] $SwitchMap$app$ui$CommentInputSource;

    static {
        // The array is as long as the enum, so every ordinal is a valid index, and any constant
        // not assigned here stays 0.
        int[] iArr = new int[CommentInputSource.values().length];
        try {
            iArr[CommentInputSource.COMMENT_PANEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CommentInputSource.INBOX_QUICK_COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CommentInputSource = iArr;
    }
}
