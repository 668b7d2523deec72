/*
 * Routes control messages from a data channel's message manager to one listener. bind must run
 * first: it stores the listener, fetches the manager and registers this object for the control
 * message type. When no listener is set, onMessage reports the message's action instead of
 * dropping it silently.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ControlMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Interaction message handling
 */
public final class ControlMessageHandler implements OnMessageListener {
    public final DataChannel channel;
    public IMessageManager messageManager;
    public ControlMessageListener listener;

    public ControlMessageHandler(DataChannel channel) {
        this.channel = channel;
    }

    public final void bind(ControlMessageListener controlMessageListener) {
        listener = controlMessageListener;
        // If the channel holds no manager, this handler is not registered and the field stays
        // null.
        messageManager = (IMessageManager) channel.get(MessageManagerKey.class);
        if (messageManager != null) {
            messageManager.addMessageListener(MessageType2.CONTROL.getIntType(), this);
        }
    }

    @Override
    public final void onMessage(IMessage message) {
        if (listener != null) {
            // The cast relies on bind registering only for the control message type.
            listener.onControlMessage((ControlMessage) message);
        } else {
            // The report carries the action under the key action, with level 1 and the event name
            // ttlive_control_message_status.
            Map<String, Object> extra = new HashMap<>();
            extra.put("action", ((ControlMessage) message).action);
            ErrorReporter18.report(1, "ttlive_control_message_status", extra);
        }
    }
}
