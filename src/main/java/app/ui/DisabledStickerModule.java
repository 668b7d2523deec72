/*
 * Implements StickerModule with a blank banned-notice view, a toast hook that shows nothing, and
 * two uploads. Each upload returns a failure result immediately and never suspends or touches the
 * continuation.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

// Fallback used when the sticker feature module is not installed: every upload fails.
public final class DisabledStickerModule implements StickerModule {

    @Override
    public final ViewGroup getBannedNoticeView(LayoutInflater inflater, ViewGroup container) {
        // Returns an empty FrameLayout built from the container's context, so the banned notice
        // shows nothing.
        return new FrameLayout(container.getContext());
    }

    @Override
    public final void showMiscErrorToast(Activity activity) {
    }

    /**
     * The ResultFailure itself is returned as the call's result. The caller sees a failed Result2
     * wrapping UnsupportedOperationException.
     */
    @Override
    public final Object uploadCreatedVideoSticker_LiYkppA(boolean isFreeSticker, String videoPath, int coin, int preGenThumbCoin, long splashImgFrameTime, String stickerTitle, boolean isBeautyFilterOn, List<String> thumbnailUriList, Photo2StickerPerfResourceInfo perfResourceInfo, Continuation<? super Result2<? extends StickerResult>> continuation) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Sticker DF module not installed");
        ResultFailure resultFailure = new ResultFailure(unsupportedOperationException);
        Result2.constructor_impl(resultFailure);
        return resultFailure;
    }

    /**
     * Same immediate failure and message as the created-video upload.
     */
    @Override
    public final Object uploadVideoSticker_bMdYcbs(boolean isFreeSticker, String videoPath, int coin, int preGenThumbCoin, StickerMessageType type, Photo2StickerPerfResourceInfo perfResourceInfo, Continuation<? super Result2<? extends StickerResult>> continuation) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Sticker DF module not installed");
        ResultFailure resultFailure = new ResultFailure(unsupportedOperationException);
        Result2.constructor_impl(resultFailure);
        return resultFailure;
    }
}
