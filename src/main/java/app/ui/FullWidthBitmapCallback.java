/*
 * Bitmap result callback for the full-width helper that signals carousel readiness and, on a
 * successful non-null bitmap, passes that bitmap with its id to the helper's lifecycle helper.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper;

public final class FullWidthBitmapCallback implements Callback18 {

    public final FullWidthHorizontalHelper host;

    public FullWidthBitmapCallback(FullWidthHorizontalHelper host) {
        this.host = host;
    }

    @Override
    public final void accept(BitmapResult value) {
        // Readiness is signalled first, for every result including failures, and only if the
        // helper currently has a carousel view.
        CarouselPlaybackView view = this.host.getCarouselView();
        if (view != null) {
            view.onCarouselReady();
        }

        if (!(value instanceof BitmapSuccess)) return;
        BitmapSuccess success = (BitmapSuccess) value;
        if (success == null) return;
        Bitmap bitmap = success.bitmap;
        if (bitmap == null) return;

        LifecycleHelper helper = this.host.lifecycleHelper;
        if (helper != null) {
            helper.setBitmap(((BitmapSuccess) value).id, bitmap);
        }
    }
}
