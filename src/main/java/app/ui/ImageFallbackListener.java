/*
 * Image load listener that swaps in the assembly's fallback drawable when a load fails. Both
 * failure callbacks read fallbackDrawable.getValue() and set it on the SmartImageView, while the
 * submit, reset, intermediate and final image callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionCellAssem;

public final class ImageFallbackListener implements ImageLoadListener {

    public final SmartImageView image;
    public final AddYoursCollectionCellAssem assembly;

    public ImageFallbackListener(SmartImageView image, AddYoursCollectionCellAssem assembly) {
        this.image = image;
        this.assembly = assembly;
    }

    @Override
    public void onSubmit(Uri requestUri) {
    }

    @Override
    public void onLoadFailed(Uri requestUri, Throwable throwable) {
        // The cast assumes fallbackDrawable yields a Drawable; it is read at failure time rather
        // than in the constructor.
        this.image.setImageDrawable((Drawable) this.assembly.fallbackDrawable.getValue());
    }

    @Override
    public void onViewLoadFailed(Uri requestUri, View view, Throwable throwable) {
        // A view-level failure is handled the same way, so either failure path leaves the image
        // showing the fallback.
        this.image.setImageDrawable((Drawable) this.assembly.fallbackDrawable.getValue());
    }

    @Override
    public void onViewReset(Uri requestUri, View view) {
    }

    @Override
    public void onFinalImageSet(Uri requestUri, View view, ImageSize imageSize, Animatable animatable) {
    }

    @Override
    public void onIntermediateImageSet(Uri requestUri, ImageSize imageSize) {
    }
}
