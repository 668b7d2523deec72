/*
 * Draws a rotated layer through one of three paths per frame: direct drawing when the renderer is
 * disabled, a pooled CacheBitmap filled by BitmapCacheManager when caching is on, or a private
 * bitmap that the layer renders and owns itself. In both cached paths, a dirty flag on the layer's
 * DrawConfig triggers a redraw. releaseCache hands a missing, recycled or dirty pooled bitmap back
 * to the manager. onRecycle returns or recycles whichever bitmap the layer holds and folds its
 * miss count into the per-target statistics.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bytedance.common.meteor.render.newcache.BitmapCacheManager;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public abstract class CachedBitmapLayer<T extends DrawConfig> extends BaseLayer<T> implements LayerCallbacks {

    /**
     * Set once releaseCache runs with caching on; from then on, onRecycle returns the pooled
     * bitmap instead of recycling cachedBitmap.
     */
    public boolean cacheActive;
    /**
     * Counts the draws that had to resubmit the layer to the cache manager; onRecycle keeps the
     * largest count as maxFrameMiss, then resets it.
     */
    public int reuseCount;
    /**
     * The bitmap owned by this layer in the non-pooled path; it is created and recycled only by
     * this class.
     */
    public Bitmap cachedBitmap;
    public final Paint paint = new Paint();
    /**
     * Limits counting of cacheOnScreen and drawCacheMiss to the first cached draw after creation
     * or after onRecycle.
     */
    public boolean countStats = true;

    @Override
    public final void draw(Canvas canvas, DanmakuConfig config) {
        // The rotation about the pivot applies to whichever path runs, and the restore at the end
        // undoes it.
        canvas.save();
        canvas.rotate(getRotation(), getPivotX(), getPivotY());

        if (!config.settings.enabled) {
            drawDirect(canvas, config);
        } else if (getWidth() <= 0 || getHeight() <= 0) {
            // nothing to draw for an empty size
        } else if (config.settings.cacheEnabled) {
            CacheBitmap cache = cacheBitmap;
            Bitmap bitmap = cache != null ? cache.bitmap : null;
            boolean resubmit = true;
            if (bitmap != null) {
                // Alpha comes from the configured function applied to this layer's data; its int
                // value is used as the paint alpha.
                paint.setAlpha(((Number) config.settings.alphaFunction.invoke(getConfig())).intValue());
                // The bitmap's top-left corner is placed at the pivot point.
                canvas.drawBitmap(bitmap, getPivotX(), getPivotY(), paint);
                if (countStats) {
                    CacheStats2 cs = BitmapCacheManager.statsByTarget.get(BitmapCacheManager.target);
                    if (cs != null) cs.cacheOnScreen++;
                }
                DrawConfig data = (DrawConfig) getConfig();
                // A present bitmap is still resubmitted when the data is dirty, so this frame
                // shows the old image while a redraw is requested.
                resubmit = data != null && data.dirty;
            }
            // a missing or dirty cache is handed back to the cache manager to be redrawn
            if (resubmit) {
                BitmapCacheManager.submitLayer(this, config, true);
                if (countStats) {
                    CacheStats2 cs = BitmapCacheManager.statsByTarget.get(BitmapCacheManager.target);
                    if (cs != null) cs.drawCacheMiss++;
                }
                // Rises once per resubmitting draw; for example, three draws without a usable
                // bitmap leave it at 3 for onRecycle.
                reuseCount++;
            }
            // After the first cached draw, no statistics are counted until onRecycle sets
            // countStats again.
            countStats = false;
        } else {
            // Private path: the bitmap is rebuilt when it is absent or the data is dirty, and the
            // old one is recycled first.
            if (cachedBitmap == null || (getConfig() != null && ((DrawConfig) getConfig()).dirty)) {
                Bitmap oldBitmap = cachedBitmap;
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(oldBitmap);
                }
                cachedBitmap = null;
                // Float width and height are cast to int, which drops the fraction; for example,
                // 120.7 by 40.2 gives a 120 by 40 bitmap.
                Bitmap newBitmap = Bitmap.createBitmap((int) getWidth(), (int) getHeight(), Bitmap.Config.ARGB_8888);
                Canvas cacheCanvas = new Canvas(newBitmap);
                ((ContentLayer) this).drawContent(cacheCanvas, config);
                cachedBitmap = newBitmap;
                // Clearing dirty after the redraw stops the bitmap from being rebuilt on every
                // frame.
                if (getConfig() != null) {
                    ((DrawConfig) getConfig()).dirty = false;
                }
            }
            paint.setAlpha(((Number) config.settings.alphaFunction.invoke(getConfig())).intValue());
            Bitmap bitmap = cachedBitmap;
            // Skips a recycled bitmap, because drawing a recycled Bitmap on a Canvas throws.
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, getPivotX(), getPivotY(), paint);
            }
        }
        canvas.restore();
    }

    /**
     * Each subclass must return a string key for the given config.
     */
    public abstract String getCacheKey(DanmakuConfig config);

    @Override
    public void onPrepare(DanmakuConfig config) {
    }

    @Override
    public void markDirty(T data, DanmakuConfig config) {
        // Only flags the data; the redraw happens on the next draw or releaseCache call.
        data.dirty = true;
    }

    @Override
    public void releaseCache(DanmakuConfig config) {
        // Does nothing unless pooled caching is on, so in the private-bitmap path cacheActive
        // stays false.
        if (!config.settings.cacheEnabled) {
            return;
        }

        cacheActive = true;

        CacheBitmap cb = cacheBitmap;
        Bitmap b = null;
        if (cb != null) {
            b = cb.bitmap;
        }

        boolean needsResubmit = false;
        // A missing or recycled pooled bitmap is resubmitted with false as the third argument,
        // while a dirty one is returned to the pool first and then resubmitted with true.
        if (b == null) {
            needsResubmit = true;
        } else if (cacheBitmap != null && cacheBitmap.bitmap != null && cacheBitmap.bitmap.isRecycled()) {
            needsResubmit = true;
        } else {
            DrawConfig lConfig = (DrawConfig) getConfig();
            if (lConfig != null && lConfig.dirty) {
                BitmapCacheManager.returnToPool(cacheBitmap);
                cacheBitmap = null;
                BitmapCacheManager.submitLayer(this, config, true);
            }
        }

        if (needsResubmit) {
            cacheBitmap = null;
            BitmapCacheManager.submitLayer(this, config, false);
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();

        // Pooled mode: the bitmap goes back to the pool rather than being recycled, and statistics
        // counting restarts for the next use.
        if (cacheActive) {
            countStats = true;
            BitmapCacheManager.returnToPool(cacheBitmap);
            cacheBitmap = null;
            int reuses = reuseCount;
            if (reuses > 0) {
                CacheStats2 cs = BitmapCacheManager.statsByTarget.get(BitmapCacheManager.target);
                if (cs != null) {
                    int max = cs.maxFrameMiss;
                    // Keeps the larger value; for example, a stored 4 and 6 misses this time give
                    // 6.
                    cs.maxFrameMiss = max < reuses ? reuses : max;
                }
                reuseCount = 0;
            }
            return;
        }

        Bitmap bitmap = cachedBitmap;
        if (bitmap != null) {
            cachedBitmap = null;
            // Recycling happens under this object's lock and is skipped if the bitmap is already
            // recycled, so it is never recycled twice here.
            synchronized (this) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                }
            }
        }
    }
}
