/*
 * One-argument function that decodes a failed link-mic request model into an ApiServerException
 * and hands it to each non-null pending-user listener. The listener method depends on the captured
 * accepted flag, and the same error object is then returned to the caller.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReplyInviteResultMapper extends Lambda implements Function1 {
    public final RustLinkerBiz owner;
    public final boolean accepted;
    public final ReplyInviteGroupData replyData;

    public ReplyInviteResultMapper(RustLinkerBiz owner, boolean accepted, ReplyInviteGroupData replyData) {
        super(1);
        this.owner = owner;
        this.accepted = accepted;
        this.replyData = replyData;
    }

    @Override
    public final Object invoke(Object model) {
        // The argument must be a LinkMicReqFailedModel, or the cast throws before any listener is
        // reached.
        ApiServerException error = LinkMicDecoder.decodeFailure((LinkMicReqFailedModel) model, "");
        LinkEventListener listener = owner.rtcClient;
        if (listener != null) {
            List<GroupEventListener> listeners = listener.getPendingUsers();
            if (listeners != null) {
                for (GroupEventListener recipient : listeners) {
                    // With accepted true every recipient gets onReplyInviteResult, and with false
                    // every recipient gets onReplyInviteFailed.
                    if (accepted) {
                        if (recipient != null) {
                            recipient.onReplyInviteResult(replyData, error);
                        }
                    } else {
                        if (recipient != null) {
                            recipient.onReplyInviteFailed(replyData, error);
                        }
                    }
                }
            }
        }
        // Returned whether or not any listener existed.
        return error;
    }
}
