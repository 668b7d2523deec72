/*
 * Two-argument function that takes a reason string and sends the invite reply to every non-null
 * listener in the owner's rtcClient pending-user list. Which callback is used depends on whether
 * the reply was accepted. The reason is then returned wrapped in a ReplyInviteGroupResult, and no
 * link-state reset is done.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupResult;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReplyInviteGroupNotifier extends Lambda implements Function2 {
    public final RustLinkerBiz owner;
    public final boolean accepted;
    public final ReplyInviteGroupData replyData;

    public ReplyInviteGroupNotifier(RustLinkerBiz owner, boolean accepted, ReplyInviteGroupData replyData) {
        super(2);
        this.owner = owner;
        this.accepted = accepted;
        this.replyData = replyData;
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
                    // The flag is fixed at construction, so every recipient gets the same call:
                    // true calls onReplyInviteAck and false calls onReplyInviteEvent.
                    if (accepted) {
                        if (recipient != null) {
                            recipient.onReplyInviteAck(replyData, reason);
                        }
                    } else {
                        if (recipient != null) {
                            recipient.onReplyInviteEvent(replyData, reason);
                        }
                    }
                }
            }
        }
        // Returned even when rtcClient or its list is null and nobody was notified.
        return new ReplyInviteGroupResult(reason);
    }
}
