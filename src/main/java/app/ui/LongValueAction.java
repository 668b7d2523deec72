/*
 * Deferred action that passes a stream id and a long to setLongValue on the owner's
 * mixStreamHelper. The helper is looked up when invoke runs, and nothing happens if it is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LongValueAction extends LambdaBase implements Function0 {
    public final InteractStreamer owner;
    public final String streamId;
    public final long value;

    @Override
    public final Object invoke() {
        LinkMicEventListener2 listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.setLongValue(this.streamId, this.value);
        }
        return Unit.INSTANCE;
    }

    public LongValueAction(InteractStreamer owner, String streamId, long value) {
        super(0);
        this.owner = owner;
        this.streamId = streamId;
        this.value = value;
    }
}
