/*
 * Gives empty defaults for every ImageLoadListener5 callback and folds success and failure into
 * one onImageLoaded(boolean) hook that subclasses can override.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public class SimpleImageListener implements ImageLoadListener5 {
    @Override
    public void onSubmit() {
    }

    @Override
    public void onFinalImageSet(Animatable animatable) {
    }

    @Override
    public void onSuccess(int width, int height, String url) {
        onImageLoaded(true);
    }

    @Override
    public void onFailure(String url, Exception e) {
        onImageLoaded(false);
    }

    public void onImageLoaded(boolean success) {
    }
}
