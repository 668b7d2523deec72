/*
 * Stateless shared consumer that ignores the value it receives and only records an empty begin and
 * end trace pair for the second handler step.
 */
package app.ui;

public final class QuickCommentSecondConsumer<T> implements Consumer2 {
    public static final QuickCommentSecondConsumer INSTANCE = new QuickCommentSecondConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("QuickCommentWidget@bd17.handleMessage$1$2");
        TraceLogger.end("QuickCommentWidget@bd17.handleMessage$1$2");
    }
}
