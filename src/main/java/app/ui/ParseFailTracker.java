/*
 * Runnable that reports one dynamic_reach_parse_fail event for the profile banner outreach type,
 * carrying the given timing and response JSON, inside a trace section.
 */
package app.ui;

// 解析失败自动埋点

public final class ParseFailTracker implements Runnable {
    public final String timing;
    public final String responseJson;

    /**
     * Reports {@code dynamic_reach_parse_fail} with {@code profile_banner}
     * and the failure context.
     */
    public final void reportParseFail() {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("outreach_type", OutreachType.PROFILE_BANNER.getTypeName());
        builder.putSanitized("dynamic_reach_timing", this.timing);
        builder.putSanitized("dynamic_reach_resp_json", this.responseJson);
        // Nothing in this method catches exceptions, so any failure goes on to the filter in run.
        EventTracker43.trackEventAll("dynamic_reach_parse_fail", builder.params);
    }

    @Override
    public final void run() {
        TraceSection.begin("ProfileOutreachBannerTracker@e3d7.recordParseFail$1");
        try {
            reportParseFail();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter rejects are rethrown, and TraceSection.end below is
            // then skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("ProfileOutreachBannerTracker@e3d7.recordParseFail$1");
    }

    public ParseFailTracker(String timing, String responseJson) {
        this.timing = timing;
        this.responseJson = responseJson;
    }
}
