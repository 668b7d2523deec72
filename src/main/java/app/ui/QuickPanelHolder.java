/*
 * Static slot for the shared LongPressEmojiDialog. QuickCommentTouchListener reads it and treats
 * null as no dialog.
 */
package app.ui;

public final class QuickPanelHolder {
    public static LongPressEmojiDialog dialog;
    public static final QuickPanelHolder INSTANCE = new QuickPanelHolder();
}
