/*
 * Wraps one cancel-apply event as a no-argument Kotlin function: when invoked, it passes the
 * stored CancelApplyMessage to the listener's onCancelApply, with the handler's context as the
 * linker argument, and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelApplyTask implements Function0 {
    public final LinkEventListener listener;
    public final LinkMicMessageHandler handler;
    public final CancelApplyMessage message;

    public CancelApplyTask(LinkEventListener listener, LinkMicMessageHandler handler, CancelApplyMessage message) {
        this.listener = listener;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke() {
        listener.onCancelApply(handler.context, message);
        return Unit.INSTANCE;
    }
}
