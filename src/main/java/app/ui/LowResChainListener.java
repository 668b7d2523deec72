/*
 * Forwards image request callbacks to an optional delegate and, once a final image is set, records
 * its keys in LowResolutionImageCache. It writes no log lines.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.core.preloader.LowResolutionImageCache;

public final class LowResChainListener extends BaseImageListener3 {
    public final BaseImageListener3 delegate;
    public final String imageKey;
    public final String cacheKey;

    /**
     * str is kept as imageKey and str2 as cacheKey. The listener argument may be null, because
     * every callback checks the delegate first.
     */
    public LowResChainListener(ImageLoadTracker4 imageLoadTracker4, String str, String str2) {
        this.delegate = imageLoadTracker4;
        this.imageKey = str;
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
        // Failures and resets are only passed on; these methods do not touch the cache.
        ImageRequestListener3 imageRequestListener3 = this.delegate;
        if (imageRequestListener3 != null) {
            imageRequestListener3.onViewLoadFailed(uri, view, th);
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ImageRequestListener3 imageRequestListener3 = this.delegate;
        if (imageRequestListener3 != null) {
            imageRequestListener3.onFinalImageSet(uri, view, imageSize, animatable);
        }
        // Runs whether or not a delegate exists, after any delegate has been notified.
        LowResolutionImageCache.LIZIZ().LIZ(this.imageKey, this.cacheKey);
    }
}
