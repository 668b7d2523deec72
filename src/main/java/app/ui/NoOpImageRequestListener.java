/*
 * ImageLoadListener whose every callback does nothing: submit, intermediate image, final image,
 * both failure kinds and view reset. Callers can pass it where a listener is required but no
 * image-load events are needed.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class NoOpImageRequestListener implements ImageLoadListener {
    @Override
    public final void onViewReset(Uri uri, View view) {
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }
}
