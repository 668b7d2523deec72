/*
 * Pairs one listener with one action, so a no-argument invoke applies the action to that listener
 * and always returns Unit. The listener is captured at construction and may be null, in which case
 * the action is skipped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable extends LambdaBase implements Function0 {
    public final Function1<LinkMicRtcEventListener, Unit> $action;
    public final LinkMicRtcEventListener $it;

    public ActionRunnable(LinkMicRtcEventListener listener, Function1<? super LinkMicRtcEventListener, Unit> action) {
        super(0);
        this.$it = listener;
        // The unchecked cast narrows the contravariant action type so it can be stored and later
        // called with the captured listener.
        this.$action = (Function1<LinkMicRtcEventListener, Unit>) action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LinkMicRtcEventListener linkMicRtcEventListener = this.$it;
        // With a null listener the action never runs, but Unit is still returned, so callers
        // cannot tell the two cases apart.
        if (linkMicRtcEventListener != null) {
            this.$action.invoke(linkMicRtcEventListener);
        }
        return Unit.INSTANCE;
    }
}
