/*
 * Reports cold-cache video request events and classifies the stored feed cache. getCacheStatus
 * picks one of three stored cache slots according to CacheKeyHelper's flags and returns a status
 * code. The report methods fill a ParamsBuilder, add common parameters, and pass the map to
 * reportEvent, which runs the upload on EventLogger13's executor.
 */
package app.ui;

import Y.ARunnableS13S1100000_10;

import android.text.TextUtils;

import java.util.Map;

import kotlin.Unit;

public final class CacheLogUtils {
    public static final CacheLogUtils INSTANCE = new CacheLogUtils();

    /**
     * Checks run in a fixed order. It returns 4 for a non-positive expire time, 2 for an empty
     * video group, 3 when the cache is at least expTime old, and 1 otherwise.
     */
    public static int getCacheStatus() {
        CacheKeyHelper.INSTANCE.getClass();

        Long cacheTime;
        String videoGroup;
        long expTime;

        // The v3 slot takes precedence over the back slot, which takes precedence over the default
        // slot.
        if (CacheKeyHelper.useV3Cache) {
            cacheTime = FeedCacheStore.getFeedVideoCacheTimeV3();
            videoGroup = FeedCacheStore.getFeedVideoGroupV3();
            expTime = CacheEnabledCheck.getExpireTime("key_expire_time_v3");
        } else if (CacheKeyHelper.useBackCache) {
            cacheTime = FeedCacheStore.getFeedVideoCacheTimeBack();
            videoGroup = FeedCacheStore.getFeedVideoGroupKey2();
            expTime = CacheEnabledCheck.getExpireTime("key_expire_time_back");
        } else {
            cacheTime = FeedCacheStore.getFeedVideoCacheTime();
            videoGroup = FeedCacheStore.getFeedVideoGroup();
            expTime = CacheEnabledCheck.getExpireTime("key_expire_time");
        }

        if (expTime <= 0) {
            return 4;
        }

        if (TextUtils.isEmpty(videoGroup)) {
            return 2;
        }

        long currentTime = System.currentTimeMillis();
        // For example, with the cache written at 1000 ms and expTime 500: at 1500 ms the age
        // equals expTime and gives 3, while at 1499 ms it gives 1.
        if (currentTime - cacheTime >= expTime) {
            return 3;
        }

        return 1;
    }

    public static void reportEvent(String eventName, Map params) {
        try {
            // Any throwable from scheduling is dropped, so a failed report never reaches the
            // caller.
            EventLogger13.getUploadExecutor().execute(new ARunnableS13S1100000_10(params, eventName, 13));
        } catch (Throwable throwable) {
            // ignored
        }
    }

    public static void reportRequest(String enterMethod, boolean isBackground) {
        ParamsBuilder params = new ParamsBuilder();
        // Request events always record is_success as 1.
        params.putInt(1, "is_success");
        params.putSanitized("enter_method", enterMethod);
        params.putInt(isBackground ? 1 : 0, "is_background");

        // A failure in appendCommonParams is caught, and the event is still reported with the
        // fields already set.
        try {
            EventReporter46.appendCommonParams(params);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable ex) {
            Result2.constructor_impl(new ResultFailure(ex));
        }

        reportEvent("cache_video_request", params.params);
    }

    public static void reportResponse(long responseTime, int resultCode, int creatorFlag, String requestKey, boolean isBackground, String enterMethodName) {
        boolean isEnabled = ColdCacheConfigs.isColdCacheReportEnabled();

        // With the report flag on, the response event also carries internet speed, duration,
        // bitrate and enter method. With it off, only the three basic fields are sent.
        if (isEnabled) {
            ParamsBuilder params = new ParamsBuilder();
            params.putInt(resultCode, "is_success");
            params.putInt(creatorFlag, "errorCode");
            params.putInt(isBackground ? 1 : 0, "is_background");

            // A null requestKey is looked up as an empty string.
            params.putObject(RequestMetrics.internetSpeeds.get(requestKey == null ? "" : requestKey), "internet_speed");
            params.putLong(responseTime, "duration");

            params.putObject(RequestMetrics.bitrates.get(requestKey == null ? "" : requestKey), "bitrate");
            params.putSanitized("enter_method", enterMethodName);

            try {
                EventReporter46.appendCommonParams(params);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable ex) {
                Result2.constructor_impl(new ResultFailure(ex));
            }

            reportEvent("cache_video_request_response", params.params);
            return;
        }

        ParamsBuilder params = new ParamsBuilder();
        params.putInt(resultCode, "is_success");
        params.putInt(creatorFlag, "errorCode");
        params.putInt(isBackground ? 1 : 0, "is_background");

        try {
            EventReporter46.appendCommonParams(params);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable ex) {
            Result2.constructor_impl(new ResultFailure(ex));
        }

        reportEvent("cache_video_request_response", params.params);
    }

    public static void postResponseTask(int status, int errorCode, Integer costTime) {
        // Submits the report to TaskExecutor9 as a task instead of running it inline.
        TaskExecutor9.submit(new ResponseReportTask<>(status, errorCode, costTime));
    }
}
