/*
 * Links an image fetch to a yes-or-no callback and, on success, stores a mutable copy of the
 * bitmap in the service's LRU cache under cacheKey. Cancellation and failure both report false,
 * and progress is ignored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectServiceImpl;

public final class LikeEffectBitmapCallback implements BitmapCallback12 {
    public final BooleanCallback9 callback;
    public final LikeEffectServiceImpl service;
    public final String cacheKey;

    @Override
    public final void onCanceled() {
        this.callback.onResult(false);
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        boolean z;
        if (bitmap != null) {
            z = true;
        } else {
            z = false;
        }
        // The callback is told before the bitmap is cached, so code it triggers cannot count on
        // the cache entry already being there.
        this.callback.onResult(z);
        if (z) {
            Bitmap bitmap2 = null;
            if (bitmap != null) {
                Bitmap.Config config = bitmap.getConfig();
                if (config == null) {
                    // Bitmap.getConfig() can return null for some bitmaps; ARGB_8888 is used then
                    // so copy() gets a concrete config.
                    config = Bitmap.Config.ARGB_8888;
                }
                // The cache holds a mutable copy rather than the bitmap the loader delivered.
                bitmap2 = bitmap.copy(config, true);
            }
            ((LruCache) this.service.bitmapCache.getValue()).put(this.cacheKey, bitmap2);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        this.callback.onResult(false);
    }

    @Override
    public final void onProgress(float f) {
    }

    public LikeEffectBitmapCallback(BooleanCallback9 booleanCallback, LikeEffectServiceImpl likeEffectServiceImpl, String str) {
        this.callback = booleanCallback;
        this.service = likeEffectServiceImpl;
        this.cacheKey = str;
    }
}
