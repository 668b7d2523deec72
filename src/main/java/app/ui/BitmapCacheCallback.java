/*
 * Runs when the second image (index 1) of a photo post has been preloaded. When photo mode is on,
 * it stores the bitmap in PhotoModeCachePreloader.bitmapByUrl, then reports the outcome with the
 * time elapsed since startTime.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

// Handles the result of the second image; caches its bitmap and reports the result
public final class BitmapCacheCallback extends ArityLambda implements FiveArgFunction {
    public final Aweme aweme;
    /**
     * Set by BitmapDownloadCallback. Null leads to status 1 being reported, whatever happened to
     * this load.
     */
    public final Throwable throwable;
    public final long startTime;
    public final CacheSource3 type;

    public BitmapCacheCallback(Aweme a, Throwable t, long st, CacheSource3 tp) {
        super(5);
        aweme = a;
        throwable = t;
        startTime = st;
        type = tp;
    }

    @Override
    public final Object invoke(final Object bitmapObj, final Object p1, final Object p2, final Object p3, final Object p4) {
        if (PhotoModeEnabledFlag.isEnabled()) {
            PhotoModeImage info = PhotoModeImageUtils.getOrInitPhotoAt(aweme, 1, false);
            if (info != null) {
                UrlModel urlModel = info.urlModel;
                // A null bitmap or URL model skips caching, but the result is still reported.
                if (urlModel != null && bitmapObj != null) {
                    ((ConcurrentHashMap) PhotoModeCachePreloader.bitmapByUrl).put(new ImageUrlModel2(urlModel.getUrlList()).toString(), bitmapObj);
                }
            }
        }

        // Reports with the error of the first image
        int status = (throwable == null) ? 1 : 0;
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the duration.
        long duration = SystemClock.elapsedRealtime() - startTime;

        PhotoModeCachePreloader.instance.getClass();
        // Image index 1 marks the second image in the report.
        PhotoModeCachePreloader.reportBitmapResult(status, 1, duration, BitmapType.BITMAP, type, throwable);
        return Unit.INSTANCE;
    }
}
