/*
 * Wraps one apply event as a no-argument Kotlin function: when invoked, it passes the stored
 * ApplyMessage to the listener's onApply, with the handler's context as the linker argument, and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyTask implements Function0 {
    public final LinkEventListener listener;
    public final LinkMicMessageHandler handler;
    public final ApplyMessage message;

    public ApplyTask(LinkEventListener listener, LinkMicMessageHandler handler, ApplyMessage message) {
        this.listener = listener;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke() {
        listener.onApply(handler.context, message);
        return Unit.INSTANCE;
    }
}
