/*
 * Sets up and tears down stage-timing trackers for playlist launch and tap performance, and
 * forwards request events. Each tracker config names a metric and the ordered stage names it
 * spans, and all of them are timed from their first stage. startLaunchTracking must run before the
 * detail or video stages are recorded, so that the trackers and the entrance record exist. Every
 * tracking method becomes a no-op when the feature flag is off.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlaylistLaunchTracker {
    public static final PlaylistLaunchTracker INSTANCE = new PlaylistLaunchTracker();
    public static final MonitorConfig2 launchToDetailFirstFrame;
    public static final MonitorConfig2 launchToFirstFrame;
    public static final MonitorConfig2 launchToPanelShow;
    public static final MonitorConfig2 tapCellTracker;

    static {
        TimingType timingType = TimingType.DURATION_FROM_START;
        // The last stage of this tracker is the one that the detail first-frame runnable records.
        launchToDetailFirstFrame = new MonitorConfig2("playlist_click_entrance_to_detail_first_frame", ListUtils16.listOf(new String[]{"playlist_click_entrance", "playlist_detail_create_start", "playlist_detail_created", "playlist_detail_first_frame"}), timingType);
        launchToPanelShow = new MonitorConfig2("playlist_click_entrance_to_panel_show", ListUtils16.listOf(new String[]{"playlist_click_entrance", "playlist_dialog_show", "playlist_dialog_create_start", "playlist_dialog_created", "playlist_dialog_ready"}), timingType);
        launchToFirstFrame = new MonitorConfig2("playlist_click_entrance_to_first_frame", ListUtils16.listOf(new String[]{"playlist_click_entrance", "playlist_video_first_frame"}), timingType);
        // This tracker is registered in the tap group, so it is timed from a panel item click
        // rather than from the entrance click.
        tapCellTracker = new MonitorConfig2("playlist_tap_cell_to_first_frame", ListUtils16.listOf(new String[]{"playlist_click_panel_item", "playlist_video_first_frame"}), timingType);
    }

    public static void reportDetailRequest(Map map) {
        // The request events are sent whatever the state of the feature flag.
        EventTracker43.trackEventAll("playlist_detail_request", map);
    }

    public static void reportVideoRequest(Map map) {
        EventTracker43.trackEventAll("playlist_video_request", map);
    }

    public static void removeLaunchTrackers() {
        if (!ShortTouchFeatureFlag.isEnabled()) {
            return;
        }
        // Drops the launch trackers from the registered launch group.
        MonitorConfig2[] launchTrackers = {launchToDetailFirstFrame, launchToFirstFrame};
        Map<String, Set<MonitorConfig2>> groups = StageTimingTracker.trackerGroups;
        Set<MonitorConfig2> launchGroup = groups.get("playlist_launch_performance");
        if (launchGroup != null) {
            launchGroup.removeAll(ArrayUtils.asCollection(launchTrackers));
        }
        // The panel tracker is registered only when startLaunchTracking gets true, yet it is
        // removed from the same launch group either way. The tap tracker is left in place.
        MonitorConfig2[] panelTrackers = {launchToPanelShow};
        Set<MonitorConfig2> panelGroup = groups.get("playlist_launch_performance");
        if (panelGroup != null) {
            panelGroup.removeAll(ArrayUtils.asCollection(panelTrackers));
        }
    }

    public static void startLaunchTracking(Map map, boolean z) {
        if (!ShortTouchFeatureFlag.isEnabled()) {
            return;
        }
        StageTimingTracker.setupTrackers("playlist_launch_performance", launchToDetailFirstFrame, launchToFirstFrame);
        if (z) {
            StageTimingTracker.setupTrackers("playlist_launch_performance", launchToPanelShow);
        }
        StageTimingTracker.setupTrackers("playlist_tap_performance", tapCellTracker);
        // Both groups use a 5000 ms timeout: the launch group's is set here and the tap group's in
        // startTapTracking.
        StageTimingTracker.setTimeout(5000L, "playlist_launch_performance");
        // The entrance record is stamped with wall-clock time and carries the caller's map. It is
        // stored only if the launch group already has a record list.
        StageRecord entranceRecord = new StageRecord(System.currentTimeMillis(), "playlist_click_entrance", map);
        List<StageRecord> records = StageTimingTracker.stageRecords.get("playlist_launch_performance");
        if (records != null) {
            records.add(entranceRecord);
        }
    }

    public static void startTapTracking() {
        if (!ShortTouchFeatureFlag.isEnabled()) {
            return;
        }
        StageTimingTracker.setTimeout(5000L, "playlist_tap_performance");
        // The timeout is set before the click stage is recorded, so it already applies to this
        // stage.
        StageTimingTracker.recordStage(StageTimingTracker.INSTANCE, "playlist_tap_performance", "playlist_click_panel_item");
    }
}
