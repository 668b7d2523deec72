/*
 * Deferred action that passes a stream id and a nullable Boolean flag to notifyBooleanFlag on the
 * owner's mixStreamHelper. The helper is looked up when invoke runs, and nothing happens if it is
 * null at that moment.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanNotifyAction extends LambdaBase implements Function0 {
    public final InteractStreamer owner;
    public final String streamId;
    public final Boolean flag;

    @Override
    public final Object invoke() {
        LinkMicEventListener2 listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.notifyBooleanFlag(this.streamId, this.flag);
        }
        return Unit.INSTANCE;
    }

    public BooleanNotifyAction(InteractStreamer owner, String streamId, Boolean flag) {
        super(0);
        this.owner = owner;
        this.streamId = streamId;
        this.flag = flag;
    }
}
