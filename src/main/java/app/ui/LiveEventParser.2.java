/*
 * Turns an EventData record into a LiveEventSticker, defaulting each missing or unparsable field
 * instead of failing.
 */
package app.ui;

import java.util.ArrayList;

public final class LiveEventParser {
    public static LiveEventSticker parseLiveEvent(EventData eventData) {
        // The id arrives as a string; an empty or non-numeric value parses to null and then
        // becomes 0.
        Long parsedId = NumberParser.toLongOrNull(JsonUtils.getString(eventData, "id", ""));
        long eventId = parsedId != null ? parsedId.longValue() : 0L;
        String title = JsonUtils.getString(eventData, "title", "");
        long startTime = JsonUtils.getLong(eventData, "start_time", 0);
        // subscriber_count takes the same string-to-long fallback, so "abc" yields 0.
        Long parsedCount = NumberParser.toLongOrNull(JsonUtils.getString(eventData, "subscriber_count", ""));
        long subscriberCount = parsedCount != null ? parsedCount.longValue() : 0L;
        boolean selected = JsonUtils.getBoolean(eventData, "has_subscribed", false);
        // enabled mirrors is_paid_event; LiveEventAnalytics reports it as is_free 0 when true.
        boolean enabled = JsonUtils.getBoolean(eventData, "is_paid_event", false);
        // start_time comes in seconds, the sticker keeps milliseconds
        LiveEventSticker liveEventSticker = new LiveEventSticker(eventId, title, startTime * 1000, subscriberCount, new ArrayList(), "100", "0");
        liveEventSticker.selected = selected;
        liveEventSticker.enabled = enabled;
        return liveEventSticker;
    }
}
