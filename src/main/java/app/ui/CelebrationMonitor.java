/*
 * Builds analytics events for celebration creation timing, material fetches and the
 * recent-celebrations fetch. Each method fills an EventParams4 map and sends it through
 * EventLogger13.trackEventAll. The materials event adds today, ready and exit flags only when a
 * celebration type is given. It reads the ready list from MaterialStore only after making sure
 * that store's recent-celebration cache is loaded for the current user.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.data.RecentCelebrationData;

import java.util.List;

public final class CelebrationMonitor {
    public static final CelebrationMonitor INSTANCE = new CelebrationMonitor();

    /**
     * defaultMask clears only three optional fields: bit 128 clears errorCode, bit 512 clears
     * errorMsg and bit 1024 clears templateId, and other bits change nothing. For example 896
     * (512+256+128) clears the code and message but keeps templateId, while 256 alone clears
     * nothing. The first argument is never read.
     */
    public static void reportCreationPerf(CelebrationMonitor celebrationMonitor, int celebrationType, String stage, int totalAssetCount, boolean isError, long duration, int processedItemCount, String scene, String errorCode, String errorMsg, String templateId, int defaultMask) {
        // Bits of defaultMask mark optional arguments that fall back to null.
        if ((defaultMask & 128) != 0) {
            errorCode = null;
        }
        if ((defaultMask & 512) != 0) {
            errorMsg = null;
        }
        if ((defaultMask & 1024) != 0) {
            templateId = null;
        }
        EventParams4 mapBuilder = new EventParams4();
        // putInt and putLong take the value before the key, while putString takes the key first.
        mapBuilder.putInt(celebrationType,"type");
        mapBuilder.putString("stage", stage);
        mapBuilder.putString("error", CelebrationEventParams.boolToFlag(isError));
        mapBuilder.putLong(duration,"duration");
        mapBuilder.putInt(totalAssetCount, "asset_cnt");
        mapBuilder.putInt(processedItemCount,"item_cnt");
        mapBuilder.putInt( 0, "cached_asset_cnt");
        mapBuilder.putString("scene", scene);
        if (errorCode != null) {
            mapBuilder.putString("error_code", errorCode);
        }
        if (errorMsg != null) {
            mapBuilder.putString("error_msg", errorMsg);
        }
        if (templateId != null) {
            mapBuilder.putString("template_id", templateId);
        }
        EventLogger13.trackEventAll("celebration_creation_perf", mapBuilder.params);
    }

    public static void reportMaterialsFetch(int scene, String result, Integer celebrationType, Integer materialSize, Boolean isRender) {
        EventParams4 mapBuilder = new EventParams4();
        // Without a type, only scene and result are sent and MaterialStore is not consulted.
        if (celebrationType == null) {
            mapBuilder.putInt(scene, "scene");
            mapBuilder.putString("result", result);
            EventLogger13.trackEventAll("celebration_materials_fetch", mapBuilder.params);
            return;
        }
        List todayCelebrations = MaterialStore.getTodayCelebrations();

        boolean isToday = todayCelebrations != null && todayCelebrations.contains(celebrationType);

        // Runs before recentCelebrationData is read, so whatever this call loads for the current
        // user and cache key is visible to the ready check.
        MaterialStore.ensureRecentCelebrationCache(((AccountService) ServiceLocator14.getAccountService()).getCurUserId(), MaterialStore.getCacheKey());

        RecentCelebrationData cachedData = MaterialStore.recentCelebrationData;
        List<Integer> readyIds;
        // isReady is false when either the cached data or its ready list is null.
        boolean isReady = (cachedData != null && (readyIds = cachedData.getReadyCelebration()) != null) && readyIds.contains(celebrationType);



        boolean isExited = AppServices.INSTANCE.getStoryCelebrationService().isCelebrationExited(celebrationType);

        mapBuilder.putString("is_today", CelebrationEventParams.boolToFlag(isToday));
        mapBuilder.putString("is_ready", CelebrationEventParams.boolToFlag(isReady));
        mapBuilder.putString("is_exit", CelebrationEventParams.boolToFlag(isExited));
        mapBuilder.putInt(celebrationType
                ,"celebration_type");
        mapBuilder.putInt(scene, "scene");
        mapBuilder.putString("result", result);

        // material_size and has_render_video are added only when passed non-null.
        if (materialSize != null) {
            mapBuilder.putInt(materialSize, "material_size");
        }
        if (isRender != null) {
            mapBuilder.putString("has_render_video", CelebrationEventParams.boolToFlag(isRender));
        }
        EventLogger13.trackEventAll("celebration_materials_fetch", mapBuilder.params);
    }

    public static void reportRecentFetch(int scene, long startTime, long endTime, boolean isSuccess) {
        // start_time is measured from app launch and duration from start to end. With launch 1000,
        // start 1500 and end 1800, this sends start_time 500 and duration 300.
        long appLaunchTimestamp = AbSettingsHolder.getInstance().launchTimestamp;

        EventParams4 mapBuilder = new EventParams4();
        mapBuilder.putInt(scene, "scene");
        mapBuilder.putLong(startTime - appLaunchTimestamp,"start_time");
        mapBuilder.putLong(endTime - startTime, "duration");
        mapBuilder.putString("is_success", CelebrationEventParams.boolToFlag(isSuccess));

        EventLogger13.trackEventAll("recent_celebrations_fetch", mapBuilder.params);
    }
}
