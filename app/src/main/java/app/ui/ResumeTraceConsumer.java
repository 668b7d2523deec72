/*
 * A singleton consumer that ignores its argument and only opens and closes one trace section, so
 * it records nothing but timing.
 */
package app.ui;

public final class ResumeTraceConsumer<T> implements Consumer2 {
    public static final ResumeTraceConsumer INSTANCE = new ResumeTraceConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LivePreviewPerfDegradeWidget@7d18.onWidgetResumed$2");
        TraceLogger.end("LivePreviewPerfDegradeWidget@7d18.onWidgetResumed$2");
    }
}
