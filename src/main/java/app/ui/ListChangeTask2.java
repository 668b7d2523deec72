/*
 * Wraps one list-change event as a no-argument Kotlin function: when invoked, it passes the stored
 * ListChangeMessage to the listener's onListChanged, with the handler's context as the linker
 * argument, and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListChangeTask2 implements Function0 {
    public final LinkEventListener listener;
    public final LinkMicMessageHandler handler;
    public final ListChangeMessage message;

    public ListChangeTask2(LinkEventListener listener, LinkMicMessageHandler handler, ListChangeMessage message) {
        this.listener = listener;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke() {
        listener.onListChanged(handler.context, message);
        return Unit.INSTANCE;
    }
}
