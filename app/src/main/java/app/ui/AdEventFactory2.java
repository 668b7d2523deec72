package app.ui;

/**
 * Makes ad events under their callers' many names: a tag, a label and the ad (or the ad's
 * creative id, log extra and group id) that the event is about.
 */
public final class AdEventFactory2 {
    private AdEventFactory2() {
    }

    public static AdEventBuilder2 create(String tag, String label, Object ad) {
        return new AdEventBuilder2(tag, label, ad);
    }

    public static AdEventBuilder2 createEvent(String tag, String label, Object ad) { return create(tag, label, ad); }
    public static AdEventBuilder2 newEvent(String tag, String label, Object ad) { return create(tag, label, ad); }
    public static AdEventBuilder2 createDrawAdEvent(String tag, String label, Object ad) { return create(tag, label, ad); }
    public static AdEventBuilder2 createAdEvent(String tag, String label, Object ad) { return create(tag, label, ad); }

    /** An event of an ad known by its creative id, log extra and group id. */
    public static AdEventBuilder2 create(String tag, String label, Object creativeId, Object logExtra, Object groupId) {
        return create(tag, label, null).put(creativeId, "creative_id").put(logExtra, "log_extra").put(groupId, "group_id");
    }

    public static AdEventBuilder2 createClientReportEvent(String tag, String label, Object creativeId, Object logExtra, Object groupId) {
        return create(tag, label, creativeId, logExtra, groupId);
    }

    public static AdEventBuilder2 createFallback(String tag, String label, Object creativeId, Object logExtra, Object groupId) {
        return create(tag, label, creativeId, logExtra, groupId);
    }

    /** An event of a schema opened from elsewhere: its source, tag and label go along. */
    public static AdEventBuilder2 createWithParams(String tag, String label, Object source, Object sourceTag, Object sourceLabel) {
        return create(tag, label, null).put(source, "source").put(sourceTag, "source_tag").put(sourceLabel, "source_label");
    }

    public static AdEventBuilder2 createTrackEvent(String tag, Object value, String label, Object logExtra, Object groupId) {
        return create(tag, label, null).put(value, "value").put(logExtra, "log_extra").put(groupId, "group_id");
    }

    public static AdEventBuilder2 createBuilder(String label, String tag, Object groupId, Object adId, Object ad) {
        return create(tag, label, ad).put(groupId, "group_id").put(adId, "ad_id");
    }
}
