/*
 * One-argument function run with a Boolean decision, such as the answer to a confirmation. true
 * continues the invite through CoHostInviter.proceedInvite with the values captured at
 * construction. false reports failure code 1 to failureListener, if one was given. It returns Unit
 * either way.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InviteConfirmAction extends LambdaBase implements Function1 {
    public final DataChannel dataChannel;
    public final InviteAnchorInfo anchorInfo;

    public final long roomId;
    public final boolean autoConfirm;
    public final InviteResultCallback resultCallback;
    public final MultiCoHostActionListener listener;
    public final MultiCoHostActionListener failureListener;
    public final Context context;

    public InviteConfirmAction(long j, Context context, InviteAnchorInfo inviteAnchorInfo, InviteResultCallback inviteResultCallback, InviteResultListener inviteResultListener, MultiCoHostActionListener multiCoHostActionListener, DataChannel dataChannel, boolean z) {
        // Arity 1 matches Function1, whose invoke receives the decision.
        super(1);


        this.context = context;
        this.dataChannel = dataChannel;
        this.anchorInfo = inviteAnchorInfo;

        this.roomId = j;
        this.autoConfirm = z;
        // An InviteResultListener is stored here as a plain MultiCoHostActionListener.
        // proceedInvite therefore gets the wrapper that posts success events before forwarding.
        this.listener = inviteResultListener;
        this.failureListener = multiCoHostActionListener;
        this.resultCallback = inviteResultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean. A null would throw on unboxing, and any other type would
        // fail the cast.
        if (((Boolean) obj).booleanValue()) {
            DataChannel dataChannel = this.dataChannel;
            InviteAnchorInfo info = this.anchorInfo;
            Context context = this.context;
            long j = this.roomId;
            boolean z = this.autoConfirm;
            InviteResultCallback cb = this.resultCallback;
            MultiCoHostActionListener l = this.listener;
            MultiCoHostActionListener fail = this.failureListener;
            CoHostInviter.proceedInvite(j, context, info, cb, l, fail, dataChannel, z);
        } else {
            MultiCoHostActionListener multiCoHostActionListener = this.failureListener;
            if (multiCoHostActionListener != null) {
                multiCoHostActionListener.onFailure(1);
            }
        }
        return Unit.INSTANCE;
    }
}
