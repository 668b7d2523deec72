/*
 * Implements the shown image request callbacks as empty bodies. Each of them is final, so
 * subclasses such as ProfileRecImageListener cannot override these five and only add behaviour
 * through other callbacks.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

// Base empty image listener
public class EmptyImageListener implements ImageRequestListener3 {
    @Override
    public final void onLoadFailed(Uri uri, Throwable throwable) {}

    @Override
    public final void onViewReset(Uri uri, View view) {}

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable throwable) {}

    @Override
    public final void onSubmit(Uri uri) {}

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {}
}
