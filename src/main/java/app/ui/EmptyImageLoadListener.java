/*
 * Image load listener whose failure and final-image callbacks do nothing, usable wherever a
 * BaseImageListener is required but no reaction to the load outcome is wanted.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

// EmptyImageLoadListener: ignores all image load callbacks
public final class EmptyImageLoadListener extends BaseImageListener {
    @Override
    public void onFailure(Uri uri, View view, Throwable error) {
        // empty
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize size, Animatable animatable) {
        // empty
    }
}
