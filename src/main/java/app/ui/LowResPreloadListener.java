/*
 * Wraps an image request listener: it logs failures and completions and forwards each callback to
 * the delegate when present. After a final image it caches the key pair, unless ApiPathChecker
 * reports a match for the product pop path.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.core.preloader.LowResolutionImageCache;

public final class LowResPreloadListener extends BaseImageListener3 {
    public final String imageKey;
    public final BaseImageListener3 delegate;
    public final String cacheKey;

    /**
     * str becomes imageKey and str2 becomes cacheKey. A null listener is tolerated because each
     * callback checks the delegate.
     */
    public LowResPreloadListener(UsPopCardImageListener usPopCardImageListener, String str, String str2) {
        this.imageKey = str;
        this.delegate = usPopCardImageListener;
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
        // Logged and forwarded only; this method does not touch the cache.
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
        // Logging and delegate notification happen before the path check, so they run whatever its
        // result.
        ImageRequestListener3 imageRequestListener3 = this.delegate;
        if (imageRequestListener3 != null) {
            imageRequestListener3.onFinalImageSet(uri, view, imageSize, animatable);
        }
        // Only cache the low-resolution image when the pop path check does not match
        if (!ApiPathChecker.matches("/aweme/v1/oec/live/product/pop")) {
            LowResolutionImageCache.LIZIZ().LIZ(this.cacheKey, this.imageKey);
        }
    }
}
