/*
 * A Kotlin no-argument function that wraps a cancel action. Invoking it first sets ChannelFlagKey
 * to true on the holder's data channel, then runs the wrapped action and returns Unit.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookOpenCallback extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationHolder host;
    public final Function0<Unit> onCancel;

    @Override
    public final Object invoke() {
        DataChannel dataChannel = host.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(ChannelFlagKey.class, Boolean.TRUE);
        }
        // Runs even when the holder has no data channel.
        onCancel.invoke();
        return Unit.INSTANCE;
    }

    public PlaybookOpenCallback(PlaybookPolymerizationHolder host, PlaybookCancelAction cancelAction) {
        super(0);
        this.host = host;
        this.onCancel = cancelAction;
    }
}
