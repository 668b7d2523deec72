package app.ui;

import android.graphics.drawable.Animatable;

/**
 * Hears an image request by its id, with the image's info. Each callback does nothing unless the
 * listener overrides it.
 */
public abstract class ImageLoadListener35<T> {
    public void onSubmit(Object callerContext, String id) {
    }

    public void onImageSet(String id, T imageInfo, Animatable animatable) {
    }

    public void onFinalImageSet(String id, T imageInfo, Animatable animatable) {
        onImageSet(id, imageInfo, animatable);
    }

    public void onImageUpdated(String id, T imageInfo, Animatable animatable) {
    }

    public void onFailure(String id, Throwable throwable) {
    }

    public void onRelease(String id) {
    }
}
