/*
 * No-op ImageDisplayListener for subclasses to extend. onStart, onFailed and onCompleted can be
 * overridden, while the intermediate-image and release callbacks are final and stay empty.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public class BaseImageListener implements ImageDisplayListener {
    @Override
    public final void onIntermediateImageFailed(Uri uri, Throwable th) {
    }

    @Override
    public void onStart(Uri uri, View view) {
    }

    @Override
    public void onFailed(Uri uri, View view, Throwable th) {
    }

    @Override
    public void onCompleted(Uri uri, View view, ImageSize size, Animatable animatable) {
    }

    @Override
    public final void onRelease(Uri uri) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize size) {
    }
}
