/*
 * Wraps one invite reply as a no-argument Kotlin function that passes the stored
 * ReplyInviteMessage, with the handler's context as the linker argument, to one of two listener
 * callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyInviteTask implements Function0 {
    public final boolean accepted;
    public final LinkEventListener listener;
    public final LinkMicMessageHandler handler;
    public final ReplyInviteMessage message;

    public ReplyInviteTask(boolean accepted, LinkEventListener listener, LinkMicMessageHandler handler, ReplyInviteMessage message) {
        this.accepted = accepted;
        this.listener = listener;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke() {
        // accepted true goes to onReplyInviteAccepted and false to onReplyInviteRejected; the
        // message itself is the same either way.
        if (accepted) {
            listener.onReplyInviteAccepted(handler.context, message);
        } else {
            listener.onReplyInviteRejected(handler.context, message);
        }
        return Unit.INSTANCE;
    }
}
