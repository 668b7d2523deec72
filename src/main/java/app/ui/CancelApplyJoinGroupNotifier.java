/*
 * Two-argument function that takes a cancel reason string and reports the cancelled join
 * application to every non-null listener in the owner's rtcClient pending-user list. It then
 * resets the owner's link state and returns the reason wrapped in a CancelApplyJoinGroupResult.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyJoinGroupResult;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CancelApplyJoinGroupNotifier extends Lambda implements Function2 {
    public final RustLinkerBiz owner;
    public final CancelApplyJoinGroupData data;

    public CancelApplyJoinGroupNotifier(RustLinkerBiz owner, CancelApplyJoinGroupData data) {
        super(2);
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object invoke(Object reasonArg, Object applyData) {
        // A non-String first argument throws here, before any listener is told or the state is
        // reset.
        String reason = (String) reasonArg;
        LinkEventListener listener = owner.rtcClient;
        if (listener != null) {
            List<GroupEventListener> listeners = listener.getPendingUsers();
            if (listeners != null) {
                for (GroupEventListener recipient : listeners) {
                    if (recipient != null) {
                        recipient.onCancelApplyJoinEvent(data, reason);
                    }
                }
            }
        }
        // Reached even when rtcClient or its list is null, and only after every listener has been
        // notified.
        owner.resetLinkState();
        return new CancelApplyJoinGroupResult(reason);
    }
}
