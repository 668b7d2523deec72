/*
 * Deferred action that calls onClear on the owner's mixStreamHelper. The helper is looked up when
 * invoke runs, and nothing happens when it is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAction2 extends LambdaBase implements Function0 {
    public final InteractStreamer owner;

    @Override
    public final Object invoke() {
        LinkMicEventListener2 listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.onClear();
        }
        return Unit.INSTANCE;
    }

    public ClearAction2(InteractStreamer owner, RtcPolicy state) {
        super(0);
        this.owner = owner;
    }
}
