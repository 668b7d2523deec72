/*
 * An image listener whose failure and final-image callbacks both have empty bodies, so every load
 * event it receives is ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class NoOpImageListener4 extends BaseImageListener3 {
    @Override
    public final void onFailure(Uri uri, View view, Throwable error) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }
}
