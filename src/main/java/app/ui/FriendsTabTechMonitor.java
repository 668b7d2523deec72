/*
 * Collects friends-tab timing and state in public static fields and turns them into tracked
 * events. onPageStateChanged records which pages have appeared. Once the skylight and one of a
 * feed list, empty page or error page have shown, it fires a single landing report guarded by
 * landingReported. That report runs later on TaskExecutor9 and reads these statics then. The other
 * report methods build their own parameter maps from monitor data objects and track them directly.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;

public final class FriendsTabTechMonitor {
    public static boolean isSkylightHitCache;
    /**
     * Shared parameter map that EmptyPageLandingReporter writes into in place rather than building
     * a new one per event.
     */
    public static final HashMap<String, String> commonParams = new HashMap<>();
    /**
     * These timing fields start at -1L and are sent as "-1" by the empty-page landing report if
     * never assigned.
     */
    public static long containerFragCreateTime = -1L;
    public static long containerTabLayoutTime = -1L;
    public static long onRefreshResultTime = -1L;
    public static long clickToFirstSkylightTime = -1L;
    public static long clickToInitialFetchTime = -1L;
    public static long firstFrameDuration = -1L;
    /**
     * One-shot guard shared by all three landing paths; once it is true no further landing is
     * reported, and nothing here resets it.
     */
    public static boolean landingReported;
    public static Aweme currentAweme;

    public static void reportLanding(boolean isFriendsEmpty) {
        // Checking and setting the flag before submitting keeps a second call from queueing a
        // duplicate report.
        if (!landingReported) {
            landingReported = true;
            // The end stamp is taken now, on the caller's thread, not when the task later runs, so
            // executor delay does not inflate the durations.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long consumableDataDuration;
            // Copies the field once so the null check and the unboxing use the same value; for
            // example, lastRequestTime null and clickToInitialFetchTime 1200 give 1200.
            Long requestTime = lastRequestTime;
            if (requestTime != null) consumableDataDuration = requestTime;
            else consumableDataDuration = clickToInitialFetchTime;

            TaskExecutor9.submit(new EmptyPageLandingReporter<>(isFriendsEmpty, elapsedRealtime, consumableDataDuration));
        }

    }

    /**
     * Same one-shot flow as reportLanding, but for a non-empty feed, passing two awemes to
     * FriendsTabLandingReporter.
     */
    public static void reportLandingAweme(Aweme firstAweme, Aweme secondAweme) {
        if (!landingReported) {
            landingReported = true;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long consumableDataDuration;
            Long requestTime = lastRequestTime;
            if (requestTime != null) consumableDataDuration = requestTime;
            else consumableDataDuration = clickToInitialFetchTime;

            TaskExecutor9.submit(new FriendsTabLandingReporter<>(firstAweme, secondAweme, elapsedRealtime, consumableDataDuration));
        }

    }

    public static long friendsFeedFragCreateTime = -1L;
    public static long homeTopTabBuildTime = -1L;
    public static long fetchBeginTime;
    public static long fetchStartTime;
    /**
     * Boxed so that null can mean no request time is recorded, which makes the landing paths fall
     * back to clickToInitialFetchTime.
     */
    public static Long lastRequestTime;
    public static int fetchRetryCount;
    public static int pendingFetchCount;
    public static boolean withInsertIds;
    public static boolean hitCached;
    public static String friendsType = "";
    public static boolean feedListShown;
    public static boolean skyLightShown;
    public static boolean emptyPageShown;
    public static boolean errorPageShown;
    public static int exitBeforeFirstFrame;
    public static long landingStartTime;
    public static final FriendsTabTechMonitor INSTANCE = new FriendsTabTechMonitor();

    // Marks a shown page and reports the landing once the skylight and a content page are both shown
    public static void onPageStateChanged(FriendsTabTechMonitor monitor, EnterFrom2 pageType, boolean isFriendsEmpty, String errorReason, int mask) {
        // Bit 2 of mask replaces isFriendsEmpty with false and bit 4 replaces errorReason with an
        // empty string, whatever values were passed.
        if ((mask & 2) != 0) {
            isFriendsEmpty = false;
        }

        if ((mask & 4) != 0) {
            errorReason = "";
        }

        // The page flags only ever go from false to true here, so pages shown on earlier calls
        // still count.
        if (pageType == EnterFrom2.FEED_LIST) {
            feedListShown = true;
        }

        if (pageType == EnterFrom2.SKY_LIGHT) {
            skyLightShown = true;
        }

        if (pageType == EnterFrom2.EMPTY_PAGE) {
            emptyPageShown = true;
        }

        if (pageType == EnterFrom2.ERROR_PAGE) {
            errorPageShown = true;
        }

        // The checks run in the order feed list, empty page, error page, and every path sets
        // landingReported, so the first matching pair wins. For example, if the skylight, feed
        // list and empty page have all shown, only the feed-list report is sent.
        if (skyLightShown && feedListShown) {
            Aweme aweme = currentAweme;
            // The same current aweme is passed for both arguments.
            reportLandingAweme(aweme, aweme);
        }

        if (skyLightShown && emptyPageShown) {
            reportLanding(isFriendsEmpty);
        }

        // Unlike the other two paths, this one checks the guard inline before submitting the error
        // report.
        if (skyLightShown && errorPageShown && !landingReported) {
            landingReported = true;
            TaskExecutor9.submit(new FeedLandingErrorReport(errorReason));
        }
    }

    public static void reportDeleteDbRecord(long startTime, long duration, long expireTime, boolean isSuccess) {
        // Each of these report methods builds a new map, unlike the landing path, and encodes
        // booleans as "1" or "0".
        final HashMap params = new HashMap();
        params.put("start_time_from_open_app", String.valueOf(startTime));
        params.put("duration", String.valueOf(duration));
        params.put("expire_time", String.valueOf(expireTime));
        params.put("is_success", String.valueOf(isSuccess ? 1 : 0));
        params.put("group", "5");
        EventTracker43.trackEventAll("friends_tab_cold_start_delete_db_record", params);
    }

    public static void reportFeedResp(FriendsFeedMonitorData data) {
        HashMap params = new HashMap();
        params.put("pull_type", String.valueOf(data.pullType));
        params.put("source", String.valueOf(data.source));
        params.put("last_view_item_id", data.lastViewItemId);
        params.put("count", String.valueOf(data.count));
        params.put("has_more", String.valueOf(data.hasMore));
        params.put("is_success", String.valueOf(data.isSuccess ? 1 : 0));
        params.put("status_code", String.valueOf(data.statusCode));
        params.put("status_msg", data.statusMsg);
        params.put("duration", String.valueOf(data.duration));
        params.put("to_last_request_internal", String.valueOf(data.toLastRequestInternal));
        // A fixed preload "0" and red_dot_source "unknown" mark a normal feed response;
        // reportPreloadResp sends the same event with preload "1".
        params.put("preload", "0");
        params.put("red_dot_source", "unknown");
        EventTracker43.trackEventAll("friends_feed_resp_monitor", params);
    }

    public static void reportPreloadResp(FriendsFeedPreloadMonitorData data) {
        HashMap params = new HashMap();
        params.put("start_time_from_open_app", String.valueOf(data.startTimeFromOpenApp));
        params.put("duration", String.valueOf(data.duration));
        params.put("is_success", String.valueOf(data.isSuccess ? 1 : 0));
        params.put("status_code", String.valueOf(data.statusCode));
        params.put("status_msg", data.statusMsg);
        params.put("scene", data.preloadScene);
        // pull_type is fixed at "1" for preload responses, while scene and red_dot_source come
        // from the data.
        params.put("pull_type", "1");
        params.put("count", String.valueOf(data.count));
        params.put("has_more", String.valueOf(data.hasMore));
        params.put("preload", "1");
        params.put("to_last_request_internal", String.valueOf(data.toLastRequestInternal));
        params.put("red_dot_source", data.redDotSource);
        EventTracker43.trackEventAll("friends_feed_resp_monitor", params);
    }

    public static void reportRedDot(RedDotMonitorData data) {
        final HashMap params = new HashMap();
        params.put("start_time_from_open_app", String.valueOf(data.startTimeFromOpenApp));
        params.put("duration", String.valueOf(data.duration));
        params.put("is_success", String.valueOf(data.isSuccess ? 1 : 0));
        params.put("status_code", String.valueOf(data.statusCode));
        params.put("status_msg", data.statusMsg);
        params.put("scene", String.valueOf(data.scene));
        params.put("has_response", data.hasResponse);
        params.put("red_dot_count", String.valueOf(data.redDotCount));
        params.put("avatar_count", String.valueOf(data.avatarCount));
        Integer lastReqSource = data.lastReqSource;
        // A missing source is stored as a null value rather than left out, which HashMap allows.
        params.put("last_request_source", lastReqSource != null ? lastReqSource.toString() : null);

        Long toLastReqInternal = data.toLastReqInternal;
        String toLastReqInternalText = toLastReqInternal != null ? toLastReqInternal.toString() : null;
        params.put("to_last_request_internal", toLastReqInternalText);
        params.put("is_number_count_changed", String.valueOf(data.isNumberCountChanged ? 1 : 0));
        params.put("is_avatar_response_changed", String.valueOf(data.isAvatarResChanged ? 1 : 0));
        EventTracker43.trackEventAll("friends_tab_fetch_red_dot", params);
    }
}
