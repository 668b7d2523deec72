package app.ui;

import android.graphics.drawable.Animatable;

/**
 * Hears the steps of one image load. Each callback does nothing unless the listener overrides it.
 */
public interface ImageLoadListener5 {
    default void onSubmit() {
    }

    default void onLoadStarted() {
        onSubmit();
    }

    default void onSizeResolved(int width, int height, String url) {
    }

    default void onSuccess(int width, int height, String url) {
    }

    default void onLoadSuccess(int width, int height, String url) {
        onSuccess(width, height, url);
    }

    default void onFailure(String url, Exception e) {
    }

    default void onError(String url, Exception e) {
        onFailure(url, e);
    }

    default void onLoadFailed(String url, Exception e) {
        onFailure(url, e);
    }

    default void onFinalImageSet(Animatable animatable) {
    }

    default void onAnimatableSet(Animatable animatable) {
        onFinalImageSet(animatable);
    }

    default void onRelease() {
    }
}
