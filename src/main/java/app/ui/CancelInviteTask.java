/*
 * Wraps one cancel-invite event as a no-argument Kotlin function: when invoked, it passes the
 * stored CancelInviteMessage to the listener's onCancelInvite, with the handler's context as the
 * linker argument, and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelInviteTask implements Function0 {
    public final LinkEventListener listener;
    public final LinkMicMessageHandler handler;
    public final CancelInviteMessage message;

    public CancelInviteTask(LinkEventListener listener, LinkMicMessageHandler handler, CancelInviteMessage message) {
        this.listener = listener;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke() {
        listener.onCancelInvite(handler.context, message);
        return Unit.INSTANCE;
    }
}
