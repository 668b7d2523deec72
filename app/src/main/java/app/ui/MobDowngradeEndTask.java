/*
 * Runnable that sends one downgrade tracking event with the tag, type "end" and the duration,
 * wrapped in a trace section.
 */
package app.ui;

public final class MobDowngradeEndTask implements Runnable {
    public final String tag;
    public final Long duration;

    public MobDowngradeEndTask(String tag, Long duration) {
        this.tag = tag;
        this.duration = duration;
    }

    public final void reportEnd() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("tag", this.tag);
        builder.putString("type", "end");
        // putObject takes the value before the key, unlike putString.
        builder.putObject(this.duration, "duration");
        EventTracker43.trackEventAll("rd_feed_component_downgrade_event", builder.params);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("DowngradeExtKt@9b6.mobDowngradeEnd$1");
        try {
            reportEnd();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                // An unsuppressed throwable is rethrown here, so TraceLogger.end below is then
                // skipped.
                throw throwable;
            }
        }
        TraceLogger.end("DowngradeExtKt@9b6.mobDowngradeEnd$1");
    }
}
