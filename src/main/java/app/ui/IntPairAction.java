/*
 * Deferred action that passes a stream id and two ints to setIntPair on the owner's
 * mixStreamHelper, which is looked up when invoke runs and skipped if null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntPairAction extends LambdaBase implements Function0 {
    public final InteractStreamer owner;
    public final String streamId;
    public final int first;
    public final int second;

    @Override
    public final Object invoke() {
        LinkMicEventListener2 listener = this.owner.mixStreamHelper;
        if (listener != null) {
            String key = this.streamId;
            // The argument order differs from the fields: the two ints come first, in stored
            // order, and the stream id comes last.
            listener.setIntPair(this.first, this.second, key);
        }
        return Unit.INSTANCE;
    }

    public IntPairAction(InteractStreamer owner, String streamId, int first, int second) {
        super(0);
        this.owner = owner;
        this.streamId = streamId;
        this.first = first;
        this.second = second;
    }
}
