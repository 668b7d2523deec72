/*
 * Function that casts its argument to RtcEventListener2 and calls onStreamStart with the captured
 * stream id and the first captured argument as a String.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteStreamStartAction extends LambdaBase implements Function1 {
    public final Object[] args;
    public final long streamId;

    public RemoteStreamStartAction(Object[] args, long streamId) {
        this.args = args;
        this.streamId = streamId;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RtcEventListener2 rtcEventListener2 = (RtcEventListener2) obj;
        Object obj2 = this.args[0];
        // A null first argument becomes an empty string, so the listener never gets null; args
        // must hold at least one element.
        if (obj2 == null) {
            obj2 = "";
        }
        rtcEventListener2.onStreamStart(this.streamId, (String) obj2);
        return Unit.INSTANCE;
    }
}
