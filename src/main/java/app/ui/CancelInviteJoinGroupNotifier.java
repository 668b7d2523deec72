/*
 * Two-argument function that takes a cancel reason string and calls onCancelInviteJoinEvent on
 * every non-null listener in the owner's rtcClient pending-user list. It then resets the owner's
 * link state and returns a CancelInviteJoinGroupResult holding the reason.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteJoinGroupResult;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CancelInviteJoinGroupNotifier extends Lambda implements Function2 {
    public final RustLinkerBiz owner;
    public final CancelInviteJoinGroupData data;

    public CancelInviteJoinGroupNotifier(RustLinkerBiz owner, CancelInviteJoinGroupData data) {
        super(2);
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object invoke(Object reasonArg, Object inviteData) {
        // A non-String first argument throws here, before any notification or reset happens.
        String reason = (String) reasonArg;
        LinkEventListener listener = owner.rtcClient;
        if (listener != null) {
            List<GroupEventListener> listeners = listener.getPendingUsers();
            if (listeners != null) {
                for (GroupEventListener recipient : listeners) {
                    if (recipient != null) {
                        recipient.onCancelInviteJoinEvent(data, reason);
                    }
                }
            }
        }
        // Runs whether or not any listener existed, and always after the loop has finished.
        owner.resetLinkState();
        return new CancelInviteJoinGroupResult(reason);
    }
}
