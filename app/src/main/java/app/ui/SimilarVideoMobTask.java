/*
 * Runnable that reports one similar-video tracking event under a caller-chosen name. It holds
 * twelve optional values, and buildAndReport adds only the non-null ones to the params, so an
 * absent value is left out rather than sent as null. run wraps that call in a trace section and
 * swallows throwables that ExceptionFilter says to suppress.
 */
package app.ui;

public final class SimilarVideoMobTask implements Runnable {
    public final Long clickDuration;
    public final Long duration;
    public final String enterFrom;
    public final String enterMethod;
    /**
     * Used as the event name itself and never as a parameter; it is not null-checked here.
     */
    public final String eventName;
    public final String groupId;
    public final Integer isRequestResponsed;
    public final Long networkRequestDuration;
    public final String originalSimilarGroupId;
    public final Long playDuration;
    public final String requestId;
    public final Integer statusCode;
    public final Integer vv;

    /**
     * Parameters are grouped by type (Integers, then Longs, then Strings) rather than in field
     * order; swapping two of the same type still compiles, so callers must follow this order
     * exactly.
     */
    public SimilarVideoMobTask(Integer vv, Integer isRequestResponsed, Integer statusCode, Long playDuration, Long duration, Long networkRequestDuration, Long clickDuration, String eventName, String originalSimilarGroupId, String enterMethod, String requestId, String groupId, String enterFrom) {
        this.eventName = eventName;
        this.vv = vv;
        this.playDuration = playDuration;
        this.originalSimilarGroupId = originalSimilarGroupId;
        this.duration = duration;
        this.enterMethod = enterMethod;
        this.requestId = requestId;
        this.networkRequestDuration = networkRequestDuration;
        this.isRequestResponsed = isRequestResponsed;
        this.clickDuration = clickDuration;
        this.groupId = groupId;
        this.enterFrom = enterFrom;
        this.statusCode = statusCode;
    }

    public final void buildAndReport() {
        EventParamsBuilder builder = new EventParamsBuilder();
        // Each field is read into a local once, so the null test and the write use the same value.
        Integer vv = this.vv;
        Long playDuration = this.playDuration;
        String originalSimilarGroupId = this.originalSimilarGroupId;
        Long duration = this.duration;
        String enterMethod = this.enterMethod;
        String requestId = this.requestId;
        Long networkRequestDuration = this.networkRequestDuration;
        Integer isRequestResponsed = this.isRequestResponsed;
        Long clickDuration = this.clickDuration;
        String groupId = this.groupId;
        String enterFrom = this.enterFrom;
        Integer statusCode = this.statusCode;
        if (vv != null) {
            // Keys are snake_case and numbers are unboxed; putInt and putLong take the value
            // before the key, while putString takes the key first.
            builder.putInt(vv.intValue(), "vv");
        }
        if (playDuration != null) {
            builder.putLong(playDuration.longValue(), "play_duration");
        }
        if (originalSimilarGroupId != null) {
            builder.putString("original_similar_group_id", originalSimilarGroupId);
        }
        if (duration != null) {
            builder.putLong(duration.longValue(), "duration");
        }
        if (enterMethod != null) {
            builder.putString("enter_method", enterMethod);
        }
        if (requestId != null) {
            builder.putString("request_id", requestId);
        }
        if (networkRequestDuration != null) {
            builder.putLong(networkRequestDuration.longValue(), "network_request_duration");
        }
        if (isRequestResponsed != null) {
            builder.putInt(isRequestResponsed.intValue(), "is_request_responsed");
        }
        if (clickDuration != null) {
            builder.putLong(clickDuration.longValue(), "click_duration");
        }
        if (groupId != null) {
            builder.putString("group_id", groupId);
        }
        if (enterFrom != null) {
            builder.putString("enter_from", enterFrom);
        }
        if (statusCode != null) {
            builder.putInt(statusCode.intValue(), "status_code");
        }
        // Example: with only vv = 3 and groupId = "g" set, the event carries exactly two params,
        // vv = 3 and group_id = g.
        EventTracker43.trackEventAll(this.eventName, builder.params);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SimilarVideoMobUtil@dfc1.sendMob$1");
        try {
            buildAndReport();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SimilarVideoMobUtil@dfc1.sendMob$1");
    }
}
