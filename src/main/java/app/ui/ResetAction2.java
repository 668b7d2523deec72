/*
 * Deferred action that calls onReset on the owner's mixStreamHelper. The helper is read when
 * invoke runs, not at construction, and the call is skipped when it is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction2 extends LambdaBase implements Function0 {
    public final InteractStreamer owner;

    @Override
    public final Object invoke() {
        LinkMicEventListener2 listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.onReset();
        }
        return Unit.INSTANCE;
    }

    public ResetAction2(InteractStreamer owner, long value1, long value2) {
        super(0);
        this.owner = owner;
    }
}
