package app.ui;

/**
 * Consumer for the close click of {@code LivePreviewAiSummaryNewWidget}:
 * logs the close under the trace
 * {@code LivePreviewAiSummaryNewWidget@a94.bindClickListener$1$1$a$1}.
 */
public final class AiSummaryCloseConsumer<T> implements Consumer2 {

    /**
     * Stateless, so one shared instance serves every close click.
     */
    public static final AiSummaryCloseConsumer INSTANCE
            = new AiSummaryCloseConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin(
                "LivePreviewAiSummaryNewWidget@a94.bindClickListener$1$1$a$1");
        // The argument is ignored. Every call logs the same close event.
        Logger26.logEvent("ttlive_preview_ai_summary", "close");
        TraceLogger.end(
                "LivePreviewAiSummaryNewWidget@a94.bindClickListener$1$1$a$1");
    }
}
