/*
 * Runs at most one feed prefetch at a time through static state. prefetch builds the feed URL and
 * query flags and starts the request. PrefetchCallback7 then hands the result to the current
 * listener, posts it to the event bus, or parks it in cachedSource. reset clears the listener and
 * busy flag and, on a full reset, disposes the running request. getCachedSource serves a parked
 * result for up to ten seconds before falling back to the feed session's source.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.LiveEnterRoomUpdateSetting;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.host.IHostCommerce;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedPrefetchManager {
    public static PrefetchListener2 listener;
    public static Disposable8 disposable;
    public static boolean isPrefetching;
    public static ConfigSource3 cachedSource;
    /**
     * Uptime in milliseconds when cachedSource was parked; -1 means nothing is parked.
     */
    public static long cacheTime = -1;
    public static String feedUrl;
    public static PrefetchCallback7 callback;
    public static long prefetchStartTime = -1;

    public static ConfigSource3 getCachedSource() {
        List<FeedItem> list;
        long uptimeMillis = SystemClock.uptimeMillis();
        ConfigSource3 tLVRequestSource = cachedSource;
        // A parked result is used only while it is non-empty and at most 10000 ms old; for
        // example, one stored at 5000 and read at 15001 is too old.
        if (!(tLVRequestSource == null || (list = tLVRequestSource.feedItems) == null || list.size() <= 0 || uptimeMillis - cacheTime > 10000)) {
            return cachedSource;
        }
        // Fallback is the feed session's current source, again only when it holds at least one
        // item.
        ConfigSource3 value = FeedSessionHolder.sessionLazy.getValue().getSource();
        if (value != null) {
            List<FeedItem> items = value.feedItems;
            if (items != null && items.size() > 0) {
                return value;
            }
        }
        return null;
    }

    public static String getFeedUrl() {
        Map<String, Object> config;
        ILiveFeedApiService iLiveFeedApiService = ServiceManager.getService(ILiveFeedApiService.class);
        Object obj = null;
        // Without the service or its config no URL is built; a missing or non-string feed_url
        // still reaches buildFeedUrl, as null.
        if (!(iLiveFeedApiService == null || (config = iLiveFeedApiService.getFeedConfig(-1)) == null)) {
            Object obj2 = config.get("feed_url");
            if (obj2 instanceof String) {
                obj = obj2;
            }
            return FeedUtils2.buildFeedUrl((String) obj);
        }
        return null;
    }

    public static void reset(boolean z) {
        listener = null;
        isPrefetching = false;
        // reset(false) leaves any running request and its disposable in place; only a full reset
        // disposes it.
        if (!z) {
            return;
        }
        Disposable8 current = disposable;
        if (current != null && !current.isDisposed()) {
            Disposable8 toDispose = disposable;
            if (toDispose != null) {
                toDispose.dispose();
            }
            disposable = null;
        }
    }

    public static boolean prefetch(String str) {
        // A second call while a request is in flight is refused; the callback clears the flag
        // through reset on both success and failure.
        if (isPrefetching) {
            return false;
        }
        isPrefetching = true;
        String url = getFeedUrl();
        // Stored so the callback can pass the same URL to the listener on success.
        feedUrl = url;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HashMap hashMap = new HashMap();
        // Extra query flags are string values, "1" or "0"; the pin flag comes from the commerce
        // host service.
        if (MultiFeedGuard.isNonPersonalized()) {
            hashMap.put("is_non_personalized", "1");
        }
        if (LiveEnterRoomUpdateSetting.INSTANCE.isEnable()) {
            hashMap.put("need_enter_room_boost", "1");
            hashMap.put("need_prefetch_pin", ServiceManager.getService(IHostCommerce.class).isPinPrefetchEnabled() ? "1" : "0");
            hashMap.put("need_enter_room_boost", "1");
        }
        // Kept in a static field, so the callback and its postToEventBus flag stay reachable while
        // the request runs.
        PrefetchCallback7 prefetchCallback = new PrefetchCallback7();
        callback = prefetchCallback;
        disposable = FeedRequester.request(feedUrl, str, prefetchCallback, hashMap);
        return true;
    }

    public static void reportPrefetchOnTouch(int i, long j) {
        // Reports only after a start time has been set, since the field stays -1 until then; the
        // elapsed value is j minus that start, so j must come from the same clock.
        if (prefetchStartTime > 0) {
            EventBuilder2 createEvent = LiveEventFactory.createEvent("toplive_prefetch_onTouch_data");
            createEvent.putValue(i, "state");
            createEvent.putValue(j - prefetchStartTime, "pre_fetch_time");
            createEvent.send();
        }
    }
}
