/*
 * Runnable that sends the start record of the same downgrade event that MobDowngradeEndTask ends:
 * the tag plus type "start", with no duration, inside a trace section.
 */
package app.ui;

public final class MobDowngradeStartTask implements Runnable {
    public final String tag;

    public MobDowngradeStartTask(String tag) {
        this.tag = tag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("DowngradeExtKt@9b6.mobDowngradeStart$1");
        try {
            EventParamsBuilder builder = new EventParamsBuilder();
            builder.putSanitized("tag", this.tag);
            builder.putString("type", "start");
            EventTracker43.trackEventAll("rd_feed_component_downgrade_event", builder.params);
        } catch (Throwable throwable) {
            // Throwables that shouldSuppress accepts are swallowed, so the trace section still
            // closes; any other propagates.
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("DowngradeExtKt@9b6.mobDowngradeStart$1");
    }
}
