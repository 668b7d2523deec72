/*
 * Deferred action that calls onRelease on the owner's mixStreamHelper. The helper is looked up
 * when invoke runs, and nothing happens when it is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseAction extends LambdaBase implements Function0 {
    public final InteractStreamer owner;

    @Override
    public final Object invoke() {
        LinkMicEventListener2 listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.onRelease();
        }
        return Unit.INSTANCE;
    }

    public ReleaseAction(InteractStreamer owner) {
        super(0);
        this.owner = owner;
    }
}
