/*
 * Runs when the first image (index 0) of a photo post has finished preloading. It logs the load,
 * then reports its status and duration. When photo mode is on, it stores the bitmap in
 * PhotoModeCachePreloader.bitmapByUrl. If the post has more than one image, it starts the index 1
 * preload with a BitmapCacheCallback.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

// Handles the result of the first image; caches its bitmap and preloads the second image
public final class BitmapDownloadCallback extends ArityLambda implements FiveArgFunction {
    public final Aweme aweme;
    public final long startTime;
    public final CacheSource3 type;
    /**
     * Image count of the post, captured when the preload started. It is only compared against 1.
     */
    public final int imageCount;

    public BitmapDownloadCallback(Aweme aweme, long start, CacheSource3 type, int count) {
        super(5);
        this.aweme = aweme;
        this.startTime = start;
        this.type = type;
        this.imageCount = count;
    }

    @Override
    public final Object invoke(final Object bitmapObj, final Object errorObj, final Object p2, final Object p3, final Object p4) {
        // The second argument carries the load error. Null means the load succeeded.
        final Throwable cause = (Throwable) errorObj;
        PhotoModeCachePreloader.instance.getClass();

        ((Logger23) PhotoModeCachePreloader.logger.getValue()).debug(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("download bitmap aweme ")
                        .append(aweme.getAid())
                ));

        // Example: a null cause reports status 1, and any throwable reports 0.
        int status = (cause == null) ? 1 : 0;
        long duration = SystemClock.elapsedRealtime() - startTime;

        // Report success/fail
        PhotoModeCachePreloader.reportBitmapResult(status, 0, duration, BitmapType.BITMAP, type, cause);

        if (PhotoModeEnabledFlag.isEnabled()) {
            PhotoModeImage info = PhotoModeImageUtils.getOrInitPhotoAt(aweme, 0, false);

            if (info != null) {
                UrlModel urlModel = info.urlModel;
                // The cache key is ImageUrlModel2's string form of the URL list, the same form
                // BitmapCacheCallback uses for index 1.
                if (urlModel != null && bitmapObj != null) {
                    ((Logger23) PhotoModeCachePreloader.logger.getValue()).debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("cache bitmap map ")
                            .append(aweme.getAid())
                            .append(", baseImageUrlModel ---> ")
                            .append(new ImageUrlModel2(urlModel.getUrlList()))
                    ));

                    ((ConcurrentHashMap) PhotoModeCachePreloader.bitmapByUrl).put(new ImageUrlModel2(urlModel.getUrlList()).toString(), bitmapObj);
                }
            }
        }

        // If there is more than one image, preload the second one too
        if (imageCount > 1) {
            // The second image is timed from its own request, not from the first image's start.
            long nextStart = SystemClock.elapsedRealtime();
            FeatureFlagHolder12 holder = FeatureFlagHolder12.instance;
            // The second preload starts even when the first failed. The first error is passed
            // along and becomes the status of the second report.
            holder.preloadBitmap(aweme, 1, new BitmapCacheCallback(aweme, cause, nextStart, type));
        }
        return Unit.INSTANCE;
    }
}
