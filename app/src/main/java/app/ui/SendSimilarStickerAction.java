/*
 * Singleton sheet state; StickerActionDismissListener reports it as send_similar_sticker and does
 * nothing else.
 */
package app.ui;

public final class SendSimilarStickerAction extends DefaultSheetState {
    public static final SendSimilarStickerAction INSTANCE = new SendSimilarStickerAction();
}
