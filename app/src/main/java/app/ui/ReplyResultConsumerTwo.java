/*
 * Stateless shared consumer that discards the accepted value and only brackets one fixed-label
 * trace section with begin and end.
 */
package app.ui;

public final class ReplyResultConsumerTwo<T> implements Consumer2 {

    public static final ReplyResultConsumerTwo INSTANCE = new ReplyResultConsumerTwo<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveReplyMessageListener@57e9.onResult$2");
        TraceLogger.end("LiveReplyMessageListener@57e9.onResult$2");
    }
}
