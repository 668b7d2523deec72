/*
 * Wraps an image request listener: it logs load failure and completion, and forwards each callback
 * to the delegate when one is set. After a final image is set, it records the two keys in
 * LowResolutionImageCache.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.core.preloader.LowResolutionImageCache;

public final class LowResCacheListener extends BaseImageListener3 {
    public final String imageKey;
    public final BaseImageListener3 delegate;
    public final String cacheKey;

    /**
     * The listener is stored as the delegate; str becomes imageKey and str2 becomes cacheKey.
     */
    public LowResCacheListener(PopCardImageListener popCardImageListener, String str, String str2) {
        this.imageKey = str;
        this.delegate = popCardImageListener;
        this.cacheKey = str2;
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
        BaseImageListener3 baseImageListener3 = this.delegate;
        if (baseImageListener3 != null) {
            baseImageListener3.onViewReset(uri, view);
        }
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        // A failed load is only logged and forwarded; this method does not touch the cache.
        PaymentLogger2.LOGGER.getClass();
        PaymentLogger2.log("loadImg onFailed");
        ImageRequestListener3 imageRequestListener3 = this.delegate;
        if (imageRequestListener3 != null) {
            imageRequestListener3.onViewLoadFailed(uri, view, th);
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        PaymentLogger2.LOGGER.getClass();
        PaymentLogger2.log("loadImg onComplete");
        ImageRequestListener3 imageRequestListener3 = this.delegate;
        if (imageRequestListener3 != null) {
            imageRequestListener3.onFinalImageSet(uri, view, imageSize, animatable);
        }
        // Caching runs after the delegate has handled the image, and it also runs when no delegate
        // is set.
        LowResolutionImageCache.LIZIZ().LIZ(this.cacheKey, this.imageKey);
    }
}
