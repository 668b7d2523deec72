/*
 * Reports the outcome of a feed request as one analytics event. A FriendsV3RequestRecord must
 * already sit in requestRecords under the request token; reportRequest derives success from
 * whether a response exists and hands off to reportRequestInternal. That method looks up the
 * record, measures times against it, builds the parameter map and sends it as
 * friends3_page_data_request. Records not flagged keepRecord are consumed by their first report.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedModel;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Tracks friends-page feed request lifecycle for analytics
public final class FriendsFeedTracker {

    public long lastRefreshTime;
    public long lastRetryTime = -1L;
    public final ConcurrentHashMap<String, FriendsV3RequestRecord> requestRecords = new ConcurrentHashMap<>();

    public final void reportRequest(String requestToken, int apiMode, int hasMore, int retryable,
                              FriendsV3FeedResponse feedResponse, RedDotScene redDotScene,
                              RedDotSource redDotSource) {
        // A non-null response counts as success; the throwable is always null on this path, so
        // status_msg can only come from the response.
        if (feedResponse != null) {
            reportRequestInternal(requestToken, true, apiMode, hasMore, retryable, feedResponse, null, redDotScene, redDotSource);
        } else {
            reportRequestInternal(requestToken, false, apiMode, hasMore, retryable, null, null, redDotScene, redDotSource);
        }
    }

    public final void reportRequestInternal(String requestToken, boolean isSuccess, int apiMode,
                                       int hasMore, int retryable,
                                       FriendsV3FeedResponse feedResponse, Throwable throwable,
                                       RedDotScene redDotScene, RedDotSource redDotSource) {
        long nowMs = System.currentTimeMillis();
        // ConcurrentHashMap rejects null keys, so a null token throws here; a token with no
        // registered record skips reporting without logging anything.
        FriendsV3RequestRecord record = this.requestRecords.get(requestToken);
        if (record == null) {
            return;
        }

        // Once the record is removed, a second report with the same token finds nothing and
        // returns early; keepRecord keeps it for repeated reports.
        if (!record.keepRecord) {
            this.requestRecords.remove(requestToken);
        }

        long duration = nowMs - record.requestStartTimeMills;

        // putLong, putInt and putObject take the value first and the key second, while
        // putSanitized takes the key first.
        ParamsBuilder params = new ParamsBuilder();
        params.putLong(duration, "duration");
        params.putSanitized("is_success", BooleanFlagMapper.toFlagString(isSuccess));
        params.putObject(feedResponse != null ? Integer.valueOf(feedResponse.status_code) : null, "status_code");

        String statusMsg = (feedResponse != null) ? feedResponse.status_msg : null;
        if (statusMsg == null) {
            statusMsg = throwable != null ? throwable.getMessage() : null;
        }
        params.putSanitized("status_msg", statusMsg);

        int pullType = apiMode;
        params.putInt(pullType, "pull_type");

        // -1 marks a missing response or a null feed list, so it stays distinct from an empty
        // list, which reports 0.
        int itemCount = -1;
        if (feedResponse != null) {
            List<FriendsV3FeedModel> feeds = feedResponse.friendsV3Feeds;
            if (feeds != null) {
                itemCount = feeds.size();
            }
        }
        params.putInt(itemCount, "aweme_count");

        // The hasMore argument is reported under the preload key; the has_more key comes from the
        // response instead and defaults to false when absent.
        int preloadFlag = hasMore;
        params.putInt(preloadFlag, "preload");

        boolean hasMoreFlag = false;
        if (feedResponse != null) {
            Boolean resHasMore = feedResponse.hasMore;
            if (resHasMore != null) {
                hasMoreFlag = resHasMore;
            }
        }
        params.putSanitized("has_more", BooleanFlagMapper.toFlagString(hasMoreFlag));

        int retryCount = retryable;
        params.putInt(retryCount, "retry_count");

        String redDotSceneStr = null;
        if (redDotScene != null) {
            redDotSceneStr = redDotScene.getScene();
        }
        params.putSanitized("preload_scene", redDotSceneStr);

        String redDotSourceStr = EnumNames.lowerName(redDotSource);
        params.putSanitized("red_dot_source", redDotSourceStr);

        boolean isBackground = ActivityStack2.isBackground();
        params.putSanitized("is_background_request", BooleanFlagMapper.toFlagString(isBackground));

        // Reported only when a chain start was recorded, and measured from that start to now
        // rather than from this request's start.
        Long chainStartTimeMills = record.currentChainRequestStartTimeMills;
        if (chainStartTimeMills != null) {
            long retryChainDuration = nowMs - chainStartTimeMills;
            params.putLong(retryChainDuration, "retry_chain_duration");
        }

        long lastChainRequestTime = record.lastChainRequestTime;
        // -1 means there was no earlier request in the chain; for example, a start of 5000 and a
        // last request time of 3000 report a gap of 2000.
        if (lastChainRequestTime != -1L) {
            long requestStartInternal = record.requestStartTimeMills - lastChainRequestTime;
            params.putLong(requestStartInternal, "to_last_request_internal");
        }

        EventLogger13.trackEventAll("friends3_page_data_request", params.map);
    }
}
