/*
 * Wires the room's message manager to a GuestShowdownMessageListener, which turns showdown
 * messages into GuestShowdownCallback2 calls. The constructor registers the listener for guest
 * showdown messages. It also registers a sticky listener for link-mic fan ticket messages, but
 * only when fan ticket optimization is off. With a null data channel or no message manager,
 * nothing is registered.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class GuestShowdownMessageChannel {

    public final GuestShowdownCallback2 callback;
    public final DataChannel channel;
    public final GuestShowdownMessageListener listener = new GuestShowdownMessageListener(this);

    public GuestShowdownMessageChannel(DataChannel dataChannel, GuestShowdownCallback2 guestShowdownCallback2) {
        this.channel = dataChannel;
        this.callback = guestShowdownCallback2;
        IMessageManager iMessageManager;
        if (dataChannel != null && (iMessageManager = (IMessageManager) dataChannel.cd0(MessageManagerKey.class)) != null) {
            iMessageManager.addMessageListener(MessageType2.GUEST_SHOWDOWN_MESSAGE.getIntType(), this.listener);
            // With the optimization on, this channel never feeds onFanTicketNotice.
            if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
                return;
            }
            iMessageManager.addStickyMessageListener(MessageType2.LINK_MIC_FAN_TICKET_METHOD.getIntType(), this.listener);
        }
    }
}
