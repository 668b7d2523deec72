/*
 * Wraps one direct room-join event as a no-argument Kotlin function: when invoked, it passes the
 * stored JoinRoomDirectMessage to the listener's onJoinRoomDirect, with the handler's context as
 * the linker argument, and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JoinRoomDirectTask implements Function0 {
    public final LinkEventListener listener;
    public final LinkMicMessageHandler handler;
    public final JoinRoomDirectMessage message;

    public JoinRoomDirectTask(LinkEventListener listener, LinkMicMessageHandler handler, JoinRoomDirectMessage message) {
        this.listener = listener;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke() {
        listener.onJoinRoomDirect(handler.context, message);
        return Unit.INSTANCE;
    }
}
