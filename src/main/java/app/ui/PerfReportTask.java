/*
 * Builds one following-feed load performance event from values captured at construction and sends
 * it as JSON under "following_feed_load_perf". FollowingPreloadReporter.reportHitResult creates
 * the task and posts it to the main thread, where invoke runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PerfReportTask extends LambdaBase implements Function0 {
    public final String reason;
    public final int hitPreload;
    public final int awemeType;
    public final int pushLanding;
    public final int hitCache;
    public final int skip;

    public PerfReportTask(int hitCache, int skip, int hitPreload, int awemeType, int pushLanding, String reason) {
        super(0);
        this.reason = reason;
        this.hitPreload = hitPreload;
        this.awemeType = awemeType;
        this.pushLanding = pushLanding;
        this.hitCache = hitCache;
        this.skip = skip;

    }

    @Override
    public final Object invoke() {
        JSONObject json = new JSONObject();
        int hitCache = this.hitCache;
        int skip = this.skip;
        String reason = this.reason;
        int hitPreload = this.hitPreload;
        int awemeType = this.awemeType;
        int pushLanding = this.pushLanding;

        try {
            json.put("hit_cache", hitCache);
            json.put("skip", skip);
            json.put("reason", reason);
            json.put("hit_preload", hitPreload);
            // preCheckStatus is read when invoke runs, not when the task was created, so it
            // carries the latest status that FollowingLaunchHandler has set.
            json.put("pre_check_status", FollowingPreloadReporter.preCheckStatus);
            json.put("aweme_type", awemeType);
            json.put("push_landing", pushLanding);
            EventTracker.trackText2ImageJson("following_feed_load_perf", json);
            Object ok = Unit.INSTANCE;
            ResultCompat.constructor_impl(ok);
        } catch (Throwable e) {
            ResultCompat.constructor_impl(new ResultFailure(e));
        }

        return Unit.INSTANCE;
    }
}
