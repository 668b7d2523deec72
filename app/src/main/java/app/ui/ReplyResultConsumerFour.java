/*
 * Shared stateless consumer whose accept ignores the argument and does nothing but open and close
 * one fixed-label trace section.
 */
package app.ui;

public final class ReplyResultConsumerFour<T> implements Consumer2 {

    public static final ReplyResultConsumerFour INSTANCE = new ReplyResultConsumerFour<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveReplyMessageListener@57e9.onResult$4");
        TraceLogger.end("LiveReplyMessageListener@57e9.onResult$4");
    }
}
