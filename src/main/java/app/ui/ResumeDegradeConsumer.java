/*
 * A singleton consumer that ignores its argument and runs the degrade manager's perf check inside
 * a trace section, discarding the result.
 */
package app.ui;

public final class ResumeDegradeConsumer<T> implements Consumer2 {
    public static final ResumeDegradeConsumer INSTANCE = new ResumeDegradeConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LivePreviewPerfDegradeWidget@7d18.onWidgetResumed$1");
        LivePreviewDegradeManager.checkPerf();
        TraceLogger.end("LivePreviewPerfDegradeWidget@7d18.onWidgetResumed$1");
    }
}
