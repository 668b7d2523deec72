/*
 * Turns image request events into load-state callbacks: a view reset reports IN_PROGRESS, a view
 * load failure reports FAILED, and the final image reports SUCCESS. The callback is fetched from
 * the holder on each event, so a later replacement is picked up. When it is null the event is
 * dropped. Submit, intermediate and request-level failure events are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ImageLoadListener2 implements ImageRequestListener3 {
    public final LoaderHolder loaderHolder;

    public ImageLoadListener2(LoaderHolder loaderHolder) {
        this.loaderHolder = loaderHolder;
    }

    @Override
    public void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public void onViewReset(Uri uri, View view) {
        LoadStateCallback callback = this.loaderHolder.getCallback();
        if (callback != null) {
            callback.onStateChanged(LoadState30.IN_PROGRESS);
        }
    }

    @Override
    public void onViewLoadFailed(Uri uri, View view, Throwable th) {
        LoadStateCallback callback = this.loaderHolder.getCallback();
        if (callback != null) {
            callback.onStateChanged(LoadState30.FAILED);
        }
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        LoadStateCallback callback = this.loaderHolder.getCallback();
        if (callback != null) {
            callback.onStateChanged(LoadState30.SUCCESS);
        }
    }

    @Override
    public void onSubmit(Uri uri) {
    }

    @Override
    public void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }
}
