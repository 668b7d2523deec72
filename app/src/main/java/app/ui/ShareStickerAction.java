/*
 * Singleton sheet state; on dismiss it is reported as share, then runs the share callback if one
 * is present.
 */
package app.ui;

public final class ShareStickerAction extends DefaultSheetState {
    public static final ShareStickerAction INSTANCE = new ShareStickerAction();
}
