/*
 * Builds and logs the friends_tab_landing event when run as a Callable, combining the passed
 * awemes and times with latency figures held on FeedLatencyTracker. call() opens a trace section,
 * derives the landing result and durations, puts every value into FeedLatencyTracker.eventParams,
 * logs it, notifies the optimizer helper service, then closes the section and returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService
import java.util.concurrent.Callable

/**
 * Reports the friends tab landing event with the collected latency data.
 */
class FriendsTabLandingReporter(
    val aweme: Aweme?,
    val otherAweme: Aweme?,
    val firstFrameTime: Long,
    val consumableDataDurationV2: Long,
) : Callable<Any?> {

    override fun call(): Any? {
        TraceSection.beginSection("FriendsTabTechMonitor@425.reportFeedLanding$1")
        // Counts as a friends play when both aids are equal, including both null, or when there is
        // no other aweme; for example, aids "a" and "b" give landingResult 1.
        val isFriendsPlay = aweme?.aid == otherAweme?.aid || otherAweme == null
        val landingResult = if (isFriendsPlay) 0 else 1
        val firstAwemeType = aweme?.awemeType ?: -1
        val hitPreload = FeedLatencyTracker.unusedCount.toString()
        val consumableDataDuration = consumableDataDurationV2
        val firstFrameDuration = FeedLatencyTracker.firstFrameDuration
        // duration_v3 is the larger of the two durations; for example, a first-frame duration of
        // 300 and a consumable duration of 450 give 450.
        val durationV3 = maxOf(firstFrameDuration, consumableDataDuration)

        // builder is FeedLatencyTracker.eventParams, and every key below is put on it before it is
        // logged.
        val builder = FeedLatencyTracker.eventParams
        builder.put(
            "to_page",
            if (landingResult == 0) "Friends" else "FriendsPlayCancel"
        )
        builder.put("first_aweme_type", firstAwemeType.toString())
        builder.put("group", "5")
        // Measured from the tracker's start time to the passed first-frame time; for example, a
        // start of 1000 and a first frame at 1600 give 600.
        builder.put(
            "duration",
            (firstFrameTime - FeedLatencyTracker.startTime).toString(),
        )
        builder.put("duration_v3", durationV3.toString())
        builder.put("hit_preload", hitPreload)
        builder.put("fetch_retry_count", FeedLatencyTracker.fetchRetryCount.toString())
        builder.put(
            "duration_container_frag_on_create_view",
            FeedLatencyTracker.containerFragCreateTime.toString()
        )
        builder.put(
            "duration_container_frag_init_tab_layout",
            FeedLatencyTracker.containerTabLayoutTime.toString()
        )
        builder.put(
            "duration_friends_feed_frag_on_create_view",
            FeedLatencyTracker.friendsFeedFragCreateTime.toString()
        )
        builder.put(
            "duration_home_top_tab_build_view",
            FeedLatencyTracker.homeTopTabBuildTime.toString()
        )
        // The fetch duration ends at fetchStartTime, and the next key measures from that same
        // point to the first frame.
        builder.put(
            "duration_fetch_friends_feed",
            (FeedLatencyTracker.fetchStartTime - FeedLatencyTracker.fetchRequestStart).toString()
        )
        builder.put(
            "duration_response_to_first_frame",
            (firstFrameTime - FeedLatencyTracker.fetchStartTime).toString()
        )
        builder.put("exit_before_first_frame", FeedLatencyTracker.exitBeforeFirstFrame.toString())
        builder.put("duration_on_refresh_result", FeedLatencyTracker.onRefreshResultTime.toString())
        builder.put(
            "click_to_initial_fetch_skylight_completion",
            FeedLatencyTracker.clickToInitialFetchTime.toString()
        )
        builder.put(
            "click_to_first_skylight_data",
            FeedLatencyTracker.clickToFirstSkylightTime.toString()
        )
        builder.put(
            "click_to_skylight_consumable_data_duration",
            consumableDataDuration.toString()
        )
        // Boolean tracker flags are sent as "1" or "0".
        builder.put(
            "with_insert_ids",
            if (FeedLatencyTracker.withInsertIds) "1" else "0"
        )
        builder.put(
            "hit_cached",
            if (FeedLatencyTracker.hitCached) "1" else "0"
        )
        builder.put(
            "is_skylight_hit_cache",
            if (FeedLatencyTracker.isSkylightHitCache) "1" else "0"
        )
        // landing_result is always sent as "0"; the computed landingResult only chooses the
        // to_page and landing_success_reason strings.
        builder.put("landing_result", "0")
        builder.put(
            "landing_success_reason",
            if (landingResult == 0) "Friends" else "FriendsPlayCancel"
        )
        builder.put("is_friends_v2", "0")
        builder.put("tab_style", "0")
        builder.put("friends_type", FeedLatencyTracker.friendsType)
        builder.put("duration_first_frame", FeedLatencyTracker.firstFrameDuration.toString())

        // Logged only after all params are put; the optimizer service is notified after the event
        // is sent.
        EventLogger13.trackEventAll("friends_tab_landing", builder)

        ServiceManager.get().getService(IOptimizerHelperService::class.java).onFriendsTabLanded()
        // Closes the trace section opened at the start of call() under the same name.
        TraceSection.endSection("FriendsTabTechMonitor@425.reportFeedLanding$1")
        return null
    }
}
