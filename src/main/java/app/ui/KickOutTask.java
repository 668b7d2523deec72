/*
 * Wraps one kick-out event as a no-argument Kotlin function: when invoked, it passes the stored
 * KickOutMessage to the listener's onKickOut, with the handler's context as the linker argument,
 * and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KickOutTask implements Function0 {
    public final LinkEventListener listener;
    public final LinkMicMessageHandler handler;
    public final KickOutMessage message;

    public KickOutTask(LinkEventListener listener, LinkMicMessageHandler handler, KickOutMessage message) {
        this.listener = listener;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke() {
        listener.onKickOut(handler.context, message);
        return Unit.INSTANCE;
    }
}
