/*
 * Sends live follow and unfollow analytics events. Both methods fill an event builder in the same
 * order: channel-wide fields, then the page names, the target user id and the share source, and
 * last eventLogger() emits the event. They differ only in the event name.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;

public final class LiveReflowTracker {
    public static final int DEFAULT_FLAG = 0;

    public static void reportFollow(String requestPage, String eventPage, long toUserId, ShareFromInfo shareFromInfo) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_follow");
        builder.setChannelGlobals();
        // requestPage is written under both "follow_page_source" and "request_page", so those two
        // keys always carry the same value.
        builder.putValue(requestPage, "follow_page_source");
        builder.putValue(eventPage, "event_page");
        builder.putValue(requestPage, "request_page");
        builder.putValue(toUserId, "to_user_id");
        builder.setShareFromInfo(shareFromInfo);
        builder.eventLogger();
    }

    public static void reportUnfollow(String requestPage, String eventPage, long toUserId, ShareFromInfo shareFromInfo) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_unfollow");
        builder.setChannelGlobals();
        builder.putValue(requestPage, "follow_page_source");
        builder.putValue(eventPage, "event_page");
        builder.putValue(requestPage, "request_page");
        builder.putValue(toUserId, "to_user_id");
        builder.setShareFromInfo(shareFromInfo);
        builder.eventLogger();
    }
}
