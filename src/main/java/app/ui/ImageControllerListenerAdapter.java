/*
 * Base ImageRequestListener3 whose submit, intermediate, failure and reset callbacks are final
 * no-ops. Subclasses can override only the remaining callbacks, such as onFinalImageSet.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public class ImageControllerListenerAdapter implements ImageRequestListener3 {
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
    public final void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }
}
