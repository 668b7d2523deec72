/*
 * Holds process-wide state for preloading photo-mode images into memory at cold boot.
 * preloadToBitmapMemory acts only while photoPreloadStarted is false. It first tries the disk
 * bitmap path behind PhotoModeFeatureGate, and otherwise requests the first image with a
 * BitmapDownloadCallback. Loaded bitmaps land in bitmapByUrl, and every result goes through
 * reportBitmapResult to the upload executor. recordStage and preloadHomepageHot track the current
 * scene and stage and fire a one-time homepage_hot task.
 */
package app.ui;

import Y.ARunnableS0S0001000_3;
import Y.ARunnableS88S0100000_3;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizOptExtKt;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PhotoModeCachePreloader {
    public static final PhotoModeCachePreloader instance = new PhotoModeCachePreloader();

    /**
     * While this is 0, recordStage records no stage duration.
     */
    public static long preloadStartTime;
    /**
     * preloadHomepageHot acts only when this is non-null.
     */
    public static CacheSource2 preloadRequest;

    public static volatile boolean photoPreloadStarted;
    /**
     * Once true, recordStage ignores every call.
     */
    public static volatile boolean stageRecordingStopped;

    public static long lastLogTime;

    public static final DeferredValue2 logger = LazyFactory2.lazy(new PhotoImageCacheFactory());
    /**
     * Shared by both bitmap callbacks. Keys are ImageUrlModel2's string form of an image's URL
     * list.
     */
    public static final ConcurrentHashMap<String, Bitmap> bitmapByUrl = new ConcurrentHashMap<>();

    /**
     * Stays -1 until recordStage first runs. preloadHomepageHot needs it to be 0.
     */
    public static int currentStage = -1;
    /**
     * Once set to a non-zero value, recordStage never overwrites it.
     */
    public static long stageDuration;

    public static void recordStage(int stageCode, String scene) {
        if (stageRecordingStopped) {
            return;
        }

        // Record the time to the first stage only once, and only if a start time is known
        if (preloadStartTime != 0L && stageDuration == 0L) {
            // Example: a start time of 1000 ms and a first stage at 1350 ms record 350.
            stageDuration = System.currentTimeMillis() - preloadStartTime;
        }

        currentScene = scene;
        currentStage = stageCode;
    }

    public static String currentScene;

    public static void preloadHomepageHot(final int index) {
        // The scene comparison ignores case, and a null scene never matches.
        if (StringsKt.equals(currentScene, "homepage_hot", true)) {
            if (currentStage == 0) {
                // homepageHotPreloaded turns this into a one-shot task for the process.
                if (!homepageHotPreloaded && preloadRequest != null) {
                    EventTracker43.getUploadExecutor().execute(new ARunnableS0S0001000_3(index, 4));
                    homepageHotPreloaded = true;
                }
            }
        }
    }

    public static volatile boolean homepageHotPreloaded;

    public static volatile boolean preloadFinished;

    /**
     * The report runs on the upload executor. A submit that throws is caught and dropped, so
     * callers never see an exception.
     */
    public static void reportBitmapResult(int status, int imageIndex, long duration, BitmapType bitmapType, CacheSource3 source, Throwable error) {
        try {
            EventTracker43.getUploadExecutor().execute(new PreloadStatusReporter(status, imageIndex, duration, bitmapType, source, error));
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
        } catch (Throwable re) {
            Throwable exception = re;
            Result2.constructor_impl(new ResultFailure(exception));
        }
    }

    public static final void preloadToBitmapMemory(Aweme aweme, CacheSource3 source) {
        // Each guard returns quietly: the switch is off, the aweme is null, a preload has already
        // started, or the post is not a photo post.
        if (!PhotoPreloadSwitch.isEnabled()) {
            return;
        }
        if (aweme == null) {
            return;
        }
        if (photoPreloadStarted) {
            return;
        }
        if (!PhotoCheck.isPhotoAweme(aweme)) {
            return;
        }

        PhotoModeImageInfo photoModeInfo = aweme.getPhotoModeImageInfo();
        List images = photoModeInfo != null ? photoModeInfo.getImageList() : null;
        if (images == null) {
            // A missing image list counts as zero images, so no second image is preloaded.
            images = EmptyList2.INSTANCE;
        }

        PhotoModeCachePreloader.instance.getClass();

        ((Logger23) logger.getValue()).debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("cache preload to bitmap memory -----> aweme ")
                .append(aweme.getAid())
                .append(", type ")
                .append(source)
                .append("， awemeType ")
                .append(AwemeBizOptExtKt.getAwemeCacheType(aweme))
        ));

        if (PhotoModeFeatureGate.isEnabled()) {
            PhotoModeBitmapCache.instance.getClass();
            // When the disk path takes over, the download below is skipped and no
            // BitmapDownloadCallback is created.
            if (PhotoModeBitmapCache.preloadDiskBitmaps(aweme, source)) {
                EventTracker43.getUploadExecutor().execute(new ARunnableS88S0100000_3(source, 157));
                photoPreloadStarted = true;
                return;
            }
        }

        long start = SystemClock.elapsedRealtime();
        FeatureFlagHolder12.instance.preloadBitmap(aweme, 0, new BitmapDownloadCallback(aweme, start, source, images.size()));

        // The flag is set right after the request is issued, not when it finishes, so later calls
        // return early even if this load fails.
        photoPreloadStarted = true;
    }
}
