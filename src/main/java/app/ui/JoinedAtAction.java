/*
 * Function applied to a listener that reports a remote stream start, using the captured joined-at
 * time and a user id read from a captured argument array.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JoinedAtAction extends LambdaBase implements Function1 {
    public final Object[] $args;
    public final long $joinedAt;

    public JoinedAtAction(Object[] args, long joinedAt) {
        super(1);
        this.$args = args;
        this.$joinedAt = joinedAt;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object listener) {
        LinkMicRtcEventListener linkMicRtcEventListener = (LinkMicRtcEventListener) listener;
        // Only args[0] is read: an empty array throws ArrayIndexOutOfBoundsException and a
        // non-String element throws ClassCastException.
        String userId = (String) this.$args[0];
        // A null id becomes the empty string, so the listener never receives null here.
        if (userId == null) {
            userId = "";
        }
        linkMicRtcEventListener.onRemoteStreamStart(this.$joinedAt, userId);
        return Unit.INSTANCE;
    }
}
