/*
 * Stateless shared consumer that ignores the value it receives and only records an empty begin and
 * end trace pair for this handler step.
 */
package app.ui;

public final class QuickCommentFirstConsumer<T> implements Consumer2 {
    public static final QuickCommentFirstConsumer INSTANCE = new QuickCommentFirstConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("QuickCommentWidget@bd17.handleMessage$1$1");
        TraceLogger.end("QuickCommentWidget@bd17.handleMessage$1$1");
    }
}
