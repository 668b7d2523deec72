/*
 * Shared stateless consumer; accepting any value just begins and ends a single trace section under
 * a fixed label, with no other effect.
 */
package app.ui;

public final class ReplyResultConsumerThree<T> implements Consumer2 {

    public static final ReplyResultConsumerThree INSTANCE = new ReplyResultConsumerThree<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveReplyMessageListener@57e9.onResult$3");
        TraceLogger.end("LiveReplyMessageListener@57e9.onResult$3");
    }
}
