/*
 * A consumer that ignores its argument and only records a matching begin and end trace pair under
 * one fixed tag.
 */
package app.ui;

public final class ReportFeedbackConsumer<T> implements Consumer2 {
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("TranslationFeedbackLayout@494f.reportFeedbackInfo$1$3$2");
        TraceLogger.end("TranslationFeedbackLayout@494f.reportFeedbackInfo$1$3$2");
    }
}
