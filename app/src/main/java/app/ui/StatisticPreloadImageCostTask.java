/*
 * Runnable that reports a profile preload image cost: it sends the aweme size, a time difference
 * and the isMyProfile flag as one event, inside a trace section.
 */
package app.ui;

public final class StatisticPreloadImageCostTask implements Runnable {
    public final int awemeSize;
    public final long postApiTime;
    public final long preloadImageTime;
    public final boolean isMyProfile;

    public StatisticPreloadImageCostTask(int awemeSize, long postApiTime, long preloadImageTime, boolean isMyProfile) {
        this.awemeSize = awemeSize;
        this.postApiTime = postApiTime;
        this.preloadImageTime = preloadImageTime;
        this.isMyProfile = isMyProfile;
    }

    public final void reportPreloadCost() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putInt(this.awemeSize, "aweme_size");
        // The cost is postApiTime minus preloadImageTime, for example 1500 - 1200 = 300; if
        // preloadImageTime is the larger value, a negative number is sent.
        builder.putLong(this.postApiTime - this.preloadImageTime, "preload_post_image_cost");
        builder.putObject(Boolean.valueOf(this.isMyProfile), "is_my_profile");
        EventTracker43.trackEventAll("profile_create_and_post_api_cost_time", builder.params);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ProfilePlatformStatistics@1051.statisticPreloadImageCostTime$1");
        try {
            reportPreloadCost();
        } catch (Throwable throwable) {
            // Suppressible throwables are swallowed so the trace still ends; any other is
            // rethrown.
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ProfilePlatformStatistics@1051.statisticPreloadImageCostTime$1");
    }
}
