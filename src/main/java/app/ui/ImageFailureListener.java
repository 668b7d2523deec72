/*
 * Adapts the image request listener interface to a single FailureCallback. Of all the listener
 * events, only a failed load into a view does anything, and it calls the callback; every other
 * event is ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ImageFailureListener implements ImageRequestListener3 {
    public final FailureCallback failureCallback;

    public ImageFailureListener(FailureCallback failureCallback2) {
        failureCallback = failureCallback2;
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }

    /**
     * A failure reported without a view, through onLoadFailed, never reaches the callback; only
     * this view-bound failure does.
     */
    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        this.failureCallback.onFailure();
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }
}
