/*
 * A singleton sheet-state marker: when a sheet closes with it, the dismiss listener sends the
 * aimoji as a chat message.
 */
package app.ui;

public final class ShareAimojiAction extends DefaultSheetState {
    public static final ShareAimojiAction INSTANCE = new ShareAimojiAction();
}
