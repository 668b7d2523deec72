/*
 * Wraps one leave event as a no-argument Kotlin function: when invoked, it passes the stored
 * LeaveMessage to the listener's onLeave, with the handler's context as the linker argument, and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeaveTask implements Function0 {
    public final LinkEventListener listener;
    public final LinkMicMessageHandler handler;
    public final LeaveMessage message;

    public LeaveTask(LinkEventListener listener, LinkMicMessageHandler handler, LeaveMessage message) {
        this.listener = listener;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke() {
        listener.onLeave(handler.context, message);
        return Unit.INSTANCE;
    }
}
