/*
 * One-argument function that decodes a failed link-mic request model into an ApiServerException
 * and hands that same error to each non-null pending-user listener via onCancelApplyResult. It
 * then returns the error to its caller.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelApplyResultMapper extends Lambda implements Function1 {
    public final RustLinkerBiz owner;
    public final CancelApplyJoinGroupData data;

    public CancelApplyResultMapper(RustLinkerBiz owner, CancelApplyJoinGroupData data) {
        super(1);
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object invoke(Object model) {
        // The argument must be a LinkMicReqFailedModel, or the cast throws before anything is
        // reported.
        ApiServerException error = LinkMicDecoder.decodeFailure((LinkMicReqFailedModel) model, "");
        LinkEventListener listener = owner.rtcClient;
        if (listener != null) {
            List<GroupEventListener> listeners = listener.getPendingUsers();
            if (listeners != null) {
                for (GroupEventListener recipient : listeners) {
                    if (recipient != null) {
                        recipient.onCancelApplyResult(data, error);
                    }
                }
            }
        }
        // Returned even when no listener was reached.
        return error;
    }
}
