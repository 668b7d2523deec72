/*
 * Supplies no photo-comment sticker data; every lookup returns null for any sticker id.
 */
package app.ui;

public final class NoopPhotoCommentStickerSource implements PhotoCommentSource {

    @Override
    public final Object getPhotoCommentStickerData(long stickerId, Continuation<? super PhotoCommentStickerCacheData> continuation) {
        return null;
    }
}
