/*
 * Background task that sends one friends_tab_landing event for a landing that ended on an empty or
 * errored feed. It fills the shared FriendsTabTechMonitor.commonParams map with the values passed
 * in at construction, plus timings and flags read from FriendsTabTechMonitor's statics when it
 * runs. It then tracks the event and calls an optimizer service, all between matching trace begin
 * and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class EmptyPageLandingReporter<V> implements Callable {
    /**
     * True when the friends list is empty, which selects the FriendsEmpty labels; false selects
     * EmptyDataError.
     */
    public final boolean isFriendsEmpty;
    /**
     * An elapsedRealtime stamp taken when the landing was triggered, used as the end point of the
     * duration fields.
     */
    public final long landingTime;
    public final long consumableDataDuration;

    @Override
    public final Object call() {
        TraceLogger.begin("FriendsTabTechMonitor@425.reportEmptyPageLanding$1");
        // The map is static and shared, so keys written here stay in it after the call and are
        // visible to other writers.
        HashMap<String, String> params = FriendsTabTechMonitor.commonParams;
        params.put("to_page", isFriendsEmpty ? "FriendsEmpty" : "EmptyDataError");
        params.put("first_aweme_type", "-1");
        params.put("group", "5");
        // Elapsed time from landing start to this landing; for example, landingStartTime 1000 and
        // landingTime 1850 give "850".
        params.put("duration", String.valueOf(landingTime - FriendsTabTechMonitor.landingStartTime));
        // Takes the larger of the two durations; with firstFrameDuration still -1 and
        // consumableDataDuration 900, it sends "900".
        params.put("duration_v3", String.valueOf(Math.max(FriendsTabTechMonitor.firstFrameDuration, consumableDataDuration)));
        params.put("hit_preload", "0");
        params.put("fetch_retry_count", String.valueOf(FriendsTabTechMonitor.fetchRetryCount));
        params.put("duration_container_frag_on_create_view", String.valueOf(FriendsTabTechMonitor.containerFragCreateTime));
        params.put("duration_container_frag_init_tab_layout", String.valueOf(FriendsTabTechMonitor.containerTabLayoutTime));
        params.put("duration_friends_feed_frag_on_create_view", String.valueOf(FriendsTabTechMonitor.friendsFeedFragCreateTime));
        params.put("duration_home_top_tab_build_view", String.valueOf(FriendsTabTechMonitor.homeTopTabBuildTime));
        params.put("duration_fetch_friends_feed",
                String.valueOf(FriendsTabTechMonitor.fetchStartTime - FriendsTabTechMonitor.fetchBeginTime));
        params.put("duration_response_to_first_frame", String.valueOf(landingTime - FriendsTabTechMonitor.fetchStartTime));
        params.put("exit_before_first_frame", String.valueOf(FriendsTabTechMonitor.exitBeforeFirstFrame));
        params.put("duration_on_refresh_result", String.valueOf(FriendsTabTechMonitor.onRefreshResultTime));
        params.put("with_insert_ids", FriendsTabTechMonitor.withInsertIds ? "1" : "0");
        params.put("hit_cached", FriendsTabTechMonitor.hitCached ? "1" : "0");
        params.put("is_skylight_hit_cache", FriendsTabTechMonitor.isSkylightHitCache ? "1" : "0");
        // The inverse of isFriendsEmpty: an empty friends list counts as result "0" and an
        // empty-data error as "1".
        params.put("landing_result", isFriendsEmpty ? "0" : "1");
        params.put("click_to_initial_fetch_skylight_completion", String.valueOf(FriendsTabTechMonitor.clickToInitialFetchTime));
        params.put("click_to_first_skylight_data", String.valueOf(FriendsTabTechMonitor.clickToFirstSkylightTime));
        params.put("click_to_skylight_consumable_data_duration", String.valueOf(consumableDataDuration));
        params.put("duration_first_frame", String.valueOf(FriendsTabTechMonitor.firstFrameDuration));
        // Only one of the two reason keys is written per call, matching the to_page value.
        if (isFriendsEmpty) {
            params.put("landing_success_reason", "FriendsEmpty");
        } else {
            params.put("landing_error_reason", "EmptyDataError");
        }

        params.put("is_friends_v2", "0");
        params.put("tab_style", "0");
        params.put("friends_type", FriendsTabTechMonitor.friendsType);
        EventTracker43.trackEventAll("friends_tab_landing", params);
        ServiceManager.get().getService(IOptimizerHelperService.class).LIZ();
        TraceLogger.end("FriendsTabTechMonitor@425.reportEmptyPageLanding$1");
        return null;
    }

    public EmptyPageLandingReporter(boolean isFriendsEmpty, long landingTime, long consumableDataDuration) {
        this.isFriendsEmpty = isFriendsEmpty;
        this.landingTime = landingTime;
        this.consumableDataDuration = consumableDataDuration;
    }
}
