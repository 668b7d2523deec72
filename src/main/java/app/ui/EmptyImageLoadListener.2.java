/*
 * Image load listener whose five callbacks all do nothing; they are final, so a subclass cannot
 * change how any of these five respond.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public class EmptyImageLoadListener implements ImageLoadListener {
    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }
}
