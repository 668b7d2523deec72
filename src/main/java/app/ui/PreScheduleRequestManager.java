/*
 * Tracks a speed-test pre-request held as a Deferred and reads cached pre-schedule data. Static
 * helpers read it from a named file cache or from a memory map keyed by the current user id.
 * checkPreRequest acts only while isRequesting is true and the deferred has finished. It then
 * marks the request failed, or works out whether it has outlived the configured duration.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastSpeedTestPreRequestSetting;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.LinkedHashMap;
import java.util.Map;

import webcast.api.creator.PreScheduleStream;

public final class PreScheduleRequestManager {
    public Deferred<PreRequestResult> speedTestRequest;
    public PreRequestResult preRequestResult;
    public long requestTime;
    public boolean isRequesting;
    public boolean isExpired;
    public boolean requestFailed;
    public final Mutex mutex = MutexFactory.create();


    /**
     * Static, so cached results are shared by all manager instances.
     */
    public static final Map<Long, PreRequestResult> memoryCache = new LinkedHashMap();

    public static PreScheduleStream getFileCacheData() {
        Logger26.info("PreScheduleRequest", "getFileCacheData");
        // Reads a PreScheduleStream from the file cache under the key
        // live_pre_schedule_stream_response.
        return FileUtils2.readObject(-1, PreScheduleStream.class, "live_pre_schedule_stream_response");
    }

    public static PreRequestResult getMemoryCacheData() {
        Logger26.info("PreScheduleRequest", "getMemoryCacheData");
        // Lookup uses the id returned by the IHostUser service; a user with no entry gets null.
        return memoryCache.get(((IHostUser) ServiceLocator26.getService(IHostUser.class)).getCurUserId());
    }

    // Once the running pre-request has completed, marks it as failed or expired.
    public final void checkPreRequest() {
        if (!isRequesting) return;

        Deferred<PreRequestResult> request = speedTestRequest;
        Boolean isCompleted = request != null ? request.isCompleted() : null;
        // A null deferred counts as not completed, so the method returns without changing any
        // state.
        if (!LiveUtilsKt.isTrue(isCompleted)) return;

        Logger26.info("speed_test", "pre request complete");
        PreRequestResult result = null;
        Deferred<PreRequestResult> request1 = speedTestRequest;
        if (request1 != null) {
            result = request1.getCompleted();
        }
        // A completed request with a null result is treated as failed: requestFailed goes true and
        // isRequesting goes false.
        if (result == null) {
            Logger26.info("speed_test", "pre request fail");
            this.requestFailed = true;
            this.isRequesting = false;
        } else {
            long duration = System.currentTimeMillis() - this.requestTime;
            long availableDurationMin = BroadcastSpeedTestPreRequestSetting.INSTANCE.availableDuration();
            // The setting is in minutes and is turned into milliseconds; with 5 minutes the limit
            // is 300000 ms, so 301000 ms since requestTime marks the result expired.
            this.isExpired = duration > availableDurationMin * 60 * 1000;
            // A result that has not expired leaves isRequesting true, so later calls check its age
            // again.
            if (this.isExpired) {
                Logger26.info("speed_test", "pre request expire");
                this.isRequesting = false;
            }
        }
    }
}
