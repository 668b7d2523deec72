/*
 * Turns the launch milestones in LaunchTimeState into one analytics event and a readable log. Each
 * milestone is reported as milliseconds after startTime, with negative results clamped to zero.
 * After sending, the values are converted to integers, sorted with a comparator from
 * ComparatorFactory, and logged as one "key: value" line each. The static reporter slot is cleared
 * at the end, or early when startTime is unset, so the next LaunchTimeReporterFactory call builds
 * fresh state.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

public final class LaunchTimeReporter {
    public final LaunchTimeState timing;

    public LaunchTimeReporter(LaunchTimeState launchTimeState) {
        this.timing = launchTimeState;
    }

    /**
     * Run after startTime and the milestone fields are set; this call stamps the last milestone
     * itself.
     */
    public final void report() {
        LaunchTimeState launchTimeState = this.timing;
        // A zero startTime means launch timing never began, so the slot is cleared and nothing is
        // sent or logged.
        if (launchTimeState.startTime == 0) {
            LaunchTimeState.reporter = null;
            return;
        }
        // Stamped now, so launcher_render_env_time is the time from startTime up to this report
        // call.
        launchTimeState.launcherRenderEnvTime = System.currentTimeMillis();
        // The array is sized for exactly 29 entries; adding a key needs the size raised and a new
        // index.
        Pair[] pairArr = new Pair[29];
        pairArr[0] = new Pair("launcher_render_env_result", String.valueOf(this.timing.launcherRenderEnvResult));
        pairArr[1] = new Pair("main_fragment_add_time", formatElapsed(this.timing.mainFragmentAddTime));
        pairArr[2] = new Pair("ve_task_start_time", formatElapsed(this.timing.veTaskStartTime));
        pairArr[3] = new Pair("bind_component_start_time", formatElapsed(this.timing.bindComponentStartTime));
        pairArr[4] = new Pair("bind_component_done_time", formatElapsed(this.timing.bindComponentDoneTime));
        pairArr[5] = new Pair("ve_task_end_time", formatElapsed(this.timing.veTaskEndTime));
        pairArr[6] = new Pair("main_fragment_create_time", formatElapsed(this.timing.mainFragmentCreateTime));
        pairArr[7] = new Pair("main_fragment_on_create_view_time", formatElapsed(this.timing.mainFragmentOnCreateViewTime));
        pairArr[8] = new Pair("main_fragment_inflate_view_done_time", formatElapsed(this.timing.mainFragmentInflateViewDoneTime));
        pairArr[9] = new Pair("ee_task_start_time", formatElapsed(this.timing.eeTaskStartTime));
        pairArr[10] = new Pair("change_surface_time", formatElapsed(this.timing.changeSurfaceTime));
        pairArr[11] = new Pair("ee_task_end_time", formatElapsed(this.timing.eeTaskEndTime));
        pairArr[12] = new Pair("start_camera_time", formatElapsed(this.timing.startCameraTime));
        pairArr[13] = new Pair("camera_first_frame_time", formatElapsed(this.timing.cameraFirstFrameTime));
        pairArr[14] = new Pair("prepare_project_time", formatElapsed(this.timing.prepareProjectTime));
        pairArr[15] = new Pair("create_project_time", formatElapsed(this.timing.createProjectTime));
        pairArr[16] = new Pair("main_package_ready_time", formatElapsed(this.timing.mainPackageReadyTime));
        pairArr[17] = new Pair("apply_effect_start_time", formatElapsed(this.timing.applyEffectStartTime));
        pairArr[18] = new Pair("real_apply_effect_time", formatElapsed(this.timing.realApplyEffectTime));
        pairArr[19] = new Pair("apply_effect_msg_ready_time", formatElapsed(this.timing.applyEffectMsgReadyTime));
        pairArr[20] = new Pair("apply_effect_ready_time", formatElapsed(this.timing.applyEffectReadyTime));
        pairArr[21] = new Pair("upgrade_main_package_time", formatElapsed(this.timing.upgradeMainPackageTime));
        pairArr[22] = new Pair("upgrade_main_package_end_time", formatElapsed(this.timing.upgradeMainPackageEndTime));
        pairArr[23] = new Pair("launcher_render_env_time", formatElapsed(this.timing.launcherRenderEnvTime));
        // This always comes out as 0: formatElapsed(0) gives 0 minus a positive startTime, which
        // is negative and clamped to 0.
        pairArr[24] = new Pair("check_feature_update_time", formatElapsed(0L));
        pairArr[25] = new Pair("upgrade_fetch_effects_done_time", formatElapsed(this.timing.upgradeFetchEffectsDoneTime));
        pairArr[26] = new Pair("upgrade_download_effects_done_time", formatElapsed(this.timing.upgradeDownloadEffectsDoneTime));
        // The static cold-start flag is reported as 1 or 0 and then reset, so a later report shows
        // 1 only if the flag is set again.
        pairArr[27] = new Pair("launcher_camera_cold", String.valueOf(LaunchTimeState.launcherCameraCold ? 1 : 0));
        LaunchTimeState.launcherCameraCold = false;
        // ameEnterFrom is passed as is, not as an elapsed time.
        pairArr[28] = new Pair("ame_enter_from", this.timing.ameEnterFrom);
        Map mapOfPairs = MapUtils5.mapOfPairs(pairArr);
        EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
        if (stickerRepo != null) {
            stickerRepo.report("ame_launch_progress_timestamp", mapOfPairs);
        }
        // Collects key and int pairs for the log; any entry for which parseIntOrNull returns null
        // is left out.
        ArrayList arrayList = new ArrayList();
        Iterator it = mapOfPairs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Integer parseIntOrNull = LongParser.parseIntOrNull((String) entry.getValue());
            if (parseIntOrNull != null) {
                arrayList.add(new Pair(key, parseIntOrNull));
            }
        }
        // Sorting is skipped when there are fewer than two entries.
        if (arrayList.size() > 1) {
            ListSorter.sort(arrayList, new ComparatorFactory(45));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ame_launch_progress_timestamp:\n");
        Iterator entries = arrayList.iterator();
        while (entries.hasNext()) {
            Pair pair = (Pair) entries.next();
            String str = (String) pair.getFirst();
            int intValue = ((Number) pair.getSecond()).intValue();
            // Each line reads "key: value" followed by a newline, for example
            // "camera_first_frame_time: 850".
            StringBuilder line = StringBuilderUtils.newStringBuilder();
            line.append((Object) str);
            line.append(": ");
            line.append(intValue);
            line.append('\n');
            sb.append(StringBuilderUtils.finish(line));
        }
        AmeLogger.info("AmeLaunchTimePerformance", sb.toString());
        // Cleared only after logging, so getInstance called during this report still returns this
        // instance.
        LaunchTimeState.reporter = null;
    }

    /**
     * With startTime 1000 and time 1850 this gives "850"; a time before startTime, such as an
     * unset 0 with a positive start, gives "0".
     */
    public final String formatElapsed(long time) {
        long elapsed = time - this.timing.startTime;
        if (elapsed < 0) {
            elapsed = 0;
        }
        return String.valueOf(elapsed);
    }
}
