/*
 * Argument-free function that re-runs CoHostInviter.handleMultiCoHostInvite with the room id,
 * context, anchor info, callbacks, data channel and flag captured at construction, then returns
 * Unit. Unlike InviteActionListener.onConfirm, it leaves the confirm flag untouched.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteRetryAction extends LambdaBase implements Function0 {
    public final DataChannel dataChannel;
    public final InviteAnchorInfo anchorInfo;

    public final long roomId;
    public final boolean autoConfirm;
    public final Context context;
    public final InviteResultCallback resultCallback;
    public final MultiCoHostActionListener confirmCallback;
    public final MultiCoHostActionListener cancelCallback;

    public InviteRetryAction(long j, Context context, InviteAnchorInfo inviteAnchorInfo, InviteResultCallback inviteResultCallback, MultiCoHostActionListener multiCoHostActionListener, MultiCoHostActionListener multiCoHostActionListener2, DataChannel dataChannel, boolean z) {
        super(0);
        this.dataChannel = dataChannel;
        this.anchorInfo = inviteAnchorInfo;

        this.roomId = j;
        this.autoConfirm = z;
        this.confirmCallback = multiCoHostActionListener;
        this.cancelCallback = multiCoHostActionListener2;

        this.resultCallback = inviteResultCallback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Each invoke starts a new attempt with the same captured values, in the same argument
        // order as InviteActionListener.onConfirm.
        CoHostInviter.handleMultiCoHostInvite(this.roomId, this.context, this.anchorInfo, this.resultCallback, this.confirmCallback, this.cancelCallback, this.dataChannel, this.autoConfirm);
        return Unit.INSTANCE;
    }
}
