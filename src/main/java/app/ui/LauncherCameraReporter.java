/*
 * Collects timings and outcomes of one launcher-camera launch into a LauncherCameraState and
 * reports them as a performance event. Callers set startTime, then use the record methods to store
 * elapsed times, and call reportEvent once. reportEvent first checks static session flags, then
 * maps fetch failures to a render-env result code, sends a failure sub-event if needed, and sends
 * the main event. After a successful report the static flags block any further report in the
 * process. resetValue clears the per-launch fields in the state.
 */
package app.ui;

import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LauncherCameraReporter {
    public final LauncherCameraState state;
    /**
     * The static counter makes each instance's log tag distinct: the first instance gets
     * LauncherCameraPerformance0, and the counter then moves on.
     */
    public final String tag = StringBuilders.build(StringBuilders.create().append("LauncherCameraPerformance").append(LauncherCameraState.instanceCounter++));
    /**
     * Must be set before the record methods; reportEvent rejects a value of zero or less.
     */
    public long startTime;

    public final void recordLauncherCameraTime() {
        // The time since startTime is stored as the launch time, e.g. a start at 2000 ms recorded
        // at 2600 ms gives 600.
        long elapsed = System.currentTimeMillis() - startTime;
        AppLog3.debug(tag, StringBuilders.build(StringBuilders.create().append("launcherCameraTime = ").append(elapsed)));
        state.launcherCameraTime = elapsed;
    }

    public final void recordRenderEnvTime() {
        // Same elapsed measure as the launch time, stored as the render-env time.
        long elapsed = System.currentTimeMillis() - startTime;
        AppLog3.debug(tag, StringBuilders.build(StringBuilders.create().append("launcherRenderEnvTime = ").append(elapsed)));
        state.renderEnvTime = elapsed;
    }

    public final void reportEvent() {
        // Reporting is refused if a report already went out this session or if start time, entry
        // source or render-env time is missing; the current report slot is then cleared.
        if (LauncherCameraState.sessionReport || startTime <= 0L || state.ameEnterFrom.length() == 0 || state.renderEnvTime == 0L) {
            AppLog3.error(tag, StringBuilders.build(StringBuilders.create().append("reportEvent invalid. sSessionReport = ").append(LauncherCameraState.sessionReport)
                    .append(", startLauncherTime = ").append(startTime).append(", ameEnterFrom = ").append(state.ameEnterFrom)
                    .append(", launcherRenderEnvTime = ").append(state.renderEnvTime)));
            LauncherCameraState.currentReport = null;
            return;
        }
        AppLog3.debug(tag, "reportEvent.");
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("is_new_device", String.valueOf(state.newDevice));
        // Only the first successful report in the process sends 1, because the static flag is
        // cleared right after it is read.
        int coldFlag = LauncherCameraState.coldLaunch ? 1 : 0;
        LauncherCameraState.coldLaunch = false;
        params.put("launcher_camera_cold", String.valueOf(coldFlag));
        params.put("launcher_camera_result", String.valueOf(state.launcherCameraResult));
        params.put("create_project_code", String.valueOf(state.createProjectCode));

        // Fetch failure sub-events
        boolean draftFail = state.mainDraftFetchFail;
        boolean scriptFail = state.mainScriptFetchFail;
        boolean modelFail = state.defaultModelFetchFail;
        AppLog3.debug(tag, StringBuilders.build(StringBuilders.create().append("mainDraftFetchFail = ").append(draftFail)
                .append(", mainScriptFetchFail = ").append(scriptFail).append(", defaultModelFetchFail = ").append(modelFail)));
        if (draftFail || scriptFail || modelFail) {
            HashMap<String, String> failParams = new LinkedHashMap<>();
            String errMsg = "";
            // Draft failure with both other failures gives -10003; draft with fewer gives -10001,
            // e.g. draft and script but not model gives -10001.
            if (draftFail) {
                if (scriptFail && modelFail) {
                    state.launcherRenderEnvResult = -10003;
                    errMsg = "both_fail";
                } else {
                    state.launcherRenderEnvResult = -10001;
                    errMsg = "main_effect_fetch_fail";
                }
            } else if (scriptFail) {
                state.launcherRenderEnvResult = -10005;
                errMsg = "main_script_fetch_fail";
            } else if (modelFail) {
                state.launcherRenderEnvResult = -10002;
                errMsg = "model_image_fetch_fail";
            }
            failParams.put("err_msg", errMsg);
            // No network overrides the code with -10004 but keeps the err_msg chosen above.
            if (!NetworkChecker7.isNetworkAvailable(AppContextHolder20.getAppContext())) {
                state.launcherRenderEnvResult = -10004;
            }
            // The sub-event carries only err_msg and goes out before the main event.
            EventReporter reporter = StickerRepoProvider.getStickerRepo();
            if (reporter != null) {
                reporter.report("server_launch_fail", failParams);
            }
        }

        // Read after the failure mapping, so any override above is what gets reported.
        params.put("launcher_render_env_result", String.valueOf(state.launcherRenderEnvResult));
        params.put("launcher_render_env_time_raw", String.valueOf(state.renderEnvTime));
        // Without a loading screen, the render-env time field repeats the launch time; the real
        // value is still sent in the raw field.
        if (state.hasShowLoading) {
            params.put("launcher_camera_time", String.valueOf(state.launcherCameraTime));
            params.put("launcher_render_env_time", String.valueOf(state.renderEnvTime));
        } else {
            params.put("launcher_camera_time", String.valueOf(state.launcherCameraTime));
            params.put("launcher_render_env_time", String.valueOf(state.launcherCameraTime));
        }
        params.put("no_camera_permission", state.noCameraPermission ? "1" : "0");
        params.put("reject_camera_permission", state.rejectCameraPermission ? "1" : "0");
        params.put("has_show_loading", state.hasShowLoading ? "1" : "0");
        params.put("ve_launch_cost_time", String.valueOf(state.veLaunchCostTime));
        // This field is always sent as 0.
        params.put("ve_sdk_init_cost_time", String.valueOf(0L));
        params.put("ee_launch_cost_time", String.valueOf(state.eeLaunchCostTime));
        params.put("ame_enter_from", state.ameEnterFrom);
        params.put("recovery_type", String.valueOf(state.recoveryType));
        params.put("load_camera_resource_time", String.valueOf(state.cameraResourceLoadTime));

        EventReporter reporter2 = StickerRepoProvider.getStickerRepo();
        if (reporter2 != null) {
            reporter2.report("ame_performance_launcher_camera", params);
        }
        // Clearing the slot and setting the session flag makes later calls fail the guard at the
        // top.
        LauncherCameraState.currentReport = null;
        LauncherCameraState.sessionReport = true;

        ViewUtils5.bindMainLooper(Looper.getMainLooper(), null);

        AmeTrackingCache.INSTANCE.getClass();
        OpenStateChecker service = ImServiceLocator2.getMessageService();
        if (service != null) {
            service.isOpen();
        }
    }

    /**
     * Resets the per-launch fields. It does not touch createProjectCode, the permission flags, the
     * cost times, cameraResourceLoadTime or startTime. Clearing renderEnvTime and ameEnterFrom
     * makes reportEvent refuse until they are set again.
     */
    public final void resetValue() {
        AppLog3.debug(tag, "resetValue()");
        state.newDevice = 0;
        state.launcherCameraResult = 1;
        state.launcherCameraTime = 0L;
        state.launcherRenderEnvResult = 1;
        state.renderEnvTime = 0L;
        state.ameEnterFrom = "";
        state.hasShowLoading = false;
        state.mainDraftFetchFail = false;
        state.mainScriptFetchFail = false;
        state.defaultModelFetchFail = false;
        state.recoveryType = RecoveryType.NOT_SET.getValue();
    }

    public LauncherCameraReporter(LauncherCameraState state) {
        this.state = state;
    }
}
