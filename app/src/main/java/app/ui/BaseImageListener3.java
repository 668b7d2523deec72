package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

/**
 * An image request listener that hears nothing by default; a subclass overrides what it needs.
 * A view's failed load comes as onFailure.
 */
public abstract class BaseImageListener3 implements ImageRequestListener3 {
    public void onFailure(Uri uri, View view, Throwable error) {
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }

    @Override
    public void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }

    @Override
    public void onLoadFailed(Uri uri, Throwable error) {
    }

    @Override
    public void onSubmit(Uri uri) {
    }

    @Override
    public void onViewLoadFailed(Uri uri, View view, Throwable error) {
        onFailure(uri, view, error);
    }

    @Override
    public void onViewReset(Uri uri, View view) {
    }
}
