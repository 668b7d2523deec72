/*
 * Consumer whose accept ignores its argument and only opens and closes one trace section under a
 * fixed label; a shared instance is exposed.
 */
package app.ui;

public final class AiSummarySwitchTracer<T> implements Consumer2 {
    public static final AiSummarySwitchTracer INSTANCE = new AiSummarySwitchTracer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveAISummaryDialogFragment@bff1.updateSwitch$1");
        TraceLogger.end("LiveAISummaryDialogFragment@bff1.updateSwitch$1");
    }
}
