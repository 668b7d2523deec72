/*
 * Two-argument function that takes a reason string and tells every non-null listener in the
 * owner's rtcClient pending-user list whether the join application was accepted or rejected. It
 * then returns the reason wrapped in a PermitApplyGroupResult. Unlike the cancel notifiers, it
 * does not reset the owner's link state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupResult;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PermitApplyGroupNotifier extends Lambda implements Function2 {
    public final RustLinkerBiz owner;
    public final boolean accepted;
    public final PermitApplyGroupData permitData;

    public PermitApplyGroupNotifier(RustLinkerBiz owner, boolean accepted, PermitApplyGroupData permitData) {
        super(2);
        this.owner = owner;
        this.accepted = accepted;
        this.permitData = permitData;
    }

    @Override
    public final Object invoke(Object reasonArg, Object data) {
        // A non-String first argument throws here, before any listener is told.
        String reason = (String) reasonArg;
        LinkEventListener listener = owner.rtcClient;
        if (listener != null) {
            List<GroupEventListener> listeners = listener.getPendingUsers();
            if (listeners != null) {
                for (GroupEventListener recipient : listeners) {
                    // The flag is fixed at construction, so every recipient gets the same method:
                    // true calls onPermitAccepted and false calls onPermitRejected.
                    if (accepted) {
                        if (recipient != null) {
                            recipient.onPermitAccepted(permitData, reason);
                        }
                    } else {
                        if (recipient != null) {
                            recipient.onPermitRejected(permitData, reason);
                        }
                    }
                }
            }
        }
        // Returned even when rtcClient or its list is null and no listener was reached.
        return new PermitApplyGroupResult(reason);
    }
}
