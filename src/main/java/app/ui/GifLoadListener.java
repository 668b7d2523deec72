/*
 * Image-load listener for a GIF card slot. It reports each outcome to the slot's resultCallback
 * under the fixed key sticker_store, never asks for a retry and ignores releases.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.GifCardReusedUISlot;

public final class GifLoadListener implements ImageLoadListener36 {
    public final GifCardReusedUISlot slot;

    @Override
    public final boolean shouldRetry() {
        return false;
    }

    public GifLoadListener(GifCardReusedUISlot slot2) {
        this.slot = slot2;
    }

    @Override
    public final void onRelease(String id) {
    }

    @Override
    public final void onFinalImageSet(String id, ImageInfo9 imageInfo, Animatable animatable) {
        // Success posts the shared DefaultEventTag instead of any image details.
        this.slot.resultCallback.postResult("sticker_store", DefaultEventTag.INSTANCE);
    }

    @Override
    public final void onFailure(String id, Throwable error) {
        String message;
        // A null error or a null message becomes an empty string, so ErrorResult5 never receives
        // null.
        if (error == null || (message = error.getMessage()) == null) {
            message = "";
        }
        this.slot.resultCallback.postResult("sticker_store", new ErrorResult5(message));
    }
}
