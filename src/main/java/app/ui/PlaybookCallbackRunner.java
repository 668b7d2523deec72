/*
 * Zero-argument function that sets a flag in the dialog's data channel and then runs the done
 * callback it was built with, returning Unit.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookCallbackRunner extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationDialog2 owner;
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        DataChannel dataChannel = owner.dataChannel;
        // Setting the flag first means anything the callback reads from the channel already sees
        // TRUE; with no data channel only the callback runs.
        if (dataChannel != null) {
            dataChannel.putValue(ChannelFlagKey.class, Boolean.TRUE);
        }
        callback.invoke();
        return Unit.INSTANCE;
    }

    public PlaybookCallbackRunner(PlaybookPolymerizationDialog2 dialog, PlaybookActionDoneCallback doneCallback) {
        super(0);
        this.owner = dialog;
        this.callback = doneCallback;
    }
}
