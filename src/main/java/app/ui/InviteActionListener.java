/*
 * Connects a confirm/cancel prompt to the multi co-host invite flow. Cancelling reports failure
 * code 1 to cancelCallback. Confirming sets the shared confirm flag and passes every captured
 * constructor value to CoHostInviter.handleMultiCoHostInvite. The listener keeps no state beyond
 * those captured arguments.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class InviteActionListener implements InviteActionCallback {
    public final MultiCoHostActionListener cancelCallback;
    public final DataChannel dataChannel;

    public final InviteAnchorInfo anchorInfo;
    public final long currentRoomId;
    public final boolean autoConfirm;
    public final MultiCoHostActionListener confirmCallback;
    public final InviteResultCallback resultCallback;
    public final Context context;

    public InviteActionListener(long currentRoomId, Context context, InviteAnchorInfo anchorInfo, InviteResultCallback resultCallback, MultiCoHostActionListener cancelCallback, MultiCoHostActionListener confirmCallback, DataChannel dataChannel, boolean autoConfirm) {
        this.cancelCallback = cancelCallback;
        this.dataChannel = dataChannel;
        this.anchorInfo = anchorInfo;

        this.currentRoomId = currentRoomId;
        this.autoConfirm = autoConfirm;
        this.confirmCallback = confirmCallback;

        this.resultCallback = resultCallback;
        this.context = context;
    }

    @Override
    public final void onCancel() {
        // cancelCallback may be null, in which case a cancel has no effect.
        MultiCoHostActionListener multiCoHostActionListener = this.cancelCallback;
        if (multiCoHostActionListener != null) {
            multiCoHostActionListener.onFailure(1);
        }
    }

    @Override
    public final void onConfirm() {
        // The flag is set before the invite starts, so it stays TRUE even if
        // handleMultiCoHostInvite later fails.
        CapsuleCounter.inviteConfirmFlag.set(Boolean.TRUE);
        Context context2 = this.context;
        DataChannel dataChannel = this.dataChannel;
        InviteAnchorInfo info = this.anchorInfo;
        long j = this.currentRoomId;
        boolean z = this.autoConfirm;
        InviteResultCallback inviteCallback = this.resultCallback;
        MultiCoHostActionListener listener = this.confirmCallback;
        MultiCoHostActionListener cancelCallback = this.cancelCallback;
        // confirmCallback goes in the listener slot and cancelCallback in the failure slot, the
        // same order InviteRetryAction uses.
        CoHostInviter.handleMultiCoHostInvite(j, context2, info, inviteCallback, listener, cancelCallback, dataChannel, z);
    }
}
