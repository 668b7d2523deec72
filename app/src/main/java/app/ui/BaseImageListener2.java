/*
 * Gives image-request listeners a base whose five shown callbacks are final no-ops, so a subclass
 * such as AnchorIconLoadListener cannot override them and reacts only through the other listener
 * methods.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public abstract class BaseImageListener2 implements ImageRequestListener3 {
    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable throwable) {
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }
}
