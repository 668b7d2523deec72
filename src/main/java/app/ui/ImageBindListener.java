/*
 * Image load listener for a brand-zone image. Each failure callback reports a failed load for the
 * container and stats. Each final-image callback reports success and then applies the loaded image
 * info to the image view, using the container's context.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import java.util.Map;

public final class ImageBindListener extends ImageLoadListener35 {
    public final ViewGroup container;
    public final AdBrandZoneStats stats;
    public final DraweeImageView imageView;

    public ImageBindListener(ViewGroup container, AdBrandZoneStats stats, DraweeImageView imageView) {
        super();
        this.container = container;
        this.stats = stats;
        this.imageView = imageView;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        BrandZoneImageHelper.onLoadResult(false, container, stats);
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        // The loaded object is cast to the image info type; a different type would throw
        // ClassCastException here.
        ImageInfo9 imageInfo = (ImageInfo9) obj;
        boolean bl = true;
        // Success is reported before the image is applied.
        BrandZoneImageHelper.onLoadResult(bl, container, stats);
        BrandZoneImageHelper.applyImage(container.getContext(), imageInfo, imageView);
    }

    @Override
    public final void onRequestFailure(String str, ImageRequest3 imageRequest, Throwable th) {
        BrandZoneImageHelper.onLoadResult(false, container, stats);
    }

    @Override
    public final void onFinalImageSetWithInfo(String str, Object obj, Animatable animatable, ImageRequest3 imageRequest, Map map) {
        // Same handling as onFinalImageSet; the extra request and map arguments are unused.
        ImageInfo9 imageInfo = (ImageInfo9) obj;
        boolean bl = true;
        BrandZoneImageHelper.onLoadResult(bl, container, stats);
        BrandZoneImageHelper.applyImage(container.getContext(), imageInfo, imageView);
    }
}
