/*
 * Shared stateless consumer; accept ignores its argument and only opens and then closes one trace
 * section with a fixed label.
 */
package app.ui;

public final class ReplyResultConsumerFive<T> implements Consumer2 {

    public static final ReplyResultConsumerFive INSTANCE = new ReplyResultConsumerFive<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveReplyMessageListener@57e9.onResult$5");
        TraceLogger.end("LiveReplyMessageListener@57e9.onResult$5");
    }
}
