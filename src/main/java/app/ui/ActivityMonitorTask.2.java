/*
 * Sends one analytics event with an activity's scene timing phases, built from a
 * TikTokMonitorEvent and a cold-start flag given at construction. run wraps the work in a named
 * trace section and swallows only throwables that ExceptionFilter marks as ignorable.
 * reportActivityEvent fills a JSONObject and posts it through AppLogNewUtils under
 * saf_tiktok_activity.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * Reports the SAF activity timings once the scene has resumed.
 */
public final class ActivityMonitorTask implements Runnable {
    public final TikTokMonitorEvent event;
    public final boolean coldStart;

    public ActivityMonitorTask(TikTokMonitorEvent tikTokMonitorEvent, boolean coldStart) {
        this.event = tikTokMonitorEvent;
        this.coldStart = coldStart;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SAFTikTokMonitorEvent@64b5.onSceneDispatchOnResumeEnd$1");
        try {
            reportActivityEvent();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SAFTikTokMonitorEvent@64b5.onSceneDispatchOnResumeEnd$1");
    }

    public final void reportActivityEvent() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("saf_activity_name", this.event.activityName);
            jSONObject.put("saf_is_saved_instance", this.event.isSavedInstance);
            // A value of -1 marks a phase that was never timed and drops the key. For example, a
            // duration of 42 is written as saf_scene_environment_duration 42, while -1 leaves that
            // key out.
            if (this.event.sceneEnvironmentDuration != -1) {
                jSONObject.put("saf_scene_environment_duration", this.event.sceneEnvironmentDuration);
            }
            if (this.event.onSceneDispatchOnCreateDuration != -1) {
                jSONObject.put("saf_onCreate_duration", this.event.onSceneDispatchOnCreateDuration);
            }
            if (this.event.onSceneDispatchOnActivityCreatedDuration != -1) {
                jSONObject.put("saf_onActivityCreated_duration", this.event.onSceneDispatchOnActivityCreatedDuration);
            }
            if (this.event.onSceneDispatchOnStartDuration != -1) {
                jSONObject.put("saf_onStart_duration", this.event.onSceneDispatchOnStartDuration);
            }
            if (this.event.onSceneDispatchOnResumeDuration != -1) {
                jSONObject.put("saf_onResume_duration", this.event.onSceneDispatchOnResumeDuration);
            }
            // The cold-start and navigation flags are always written, unlike the four durations.
            jSONObject.put("saf_is_cold_start", this.coldStart);
            jSONObject.put("saf_is_navigation", this.event.enableNavigation);
            AppLogNewUtils.onEventV3("saf_tiktok_activity", jSONObject);
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException. That exception, and any other
            // throwable, is rethrown without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
