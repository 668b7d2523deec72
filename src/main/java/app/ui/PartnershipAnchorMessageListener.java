/*
 * Listens for partnership anchor messages in one room. When one arrives with changeMode 1, it asks
 * the game partnership service to bind this room to the data channel. Constructing it registers
 * the listener with the channel's message manager. The channel is kept only through a
 * WeakReference, so once the channel is collected, later messages do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.android.livesdk.model.message.PartnershipAnchorMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class PartnershipAnchorMessageListener implements OnIMMessageListener {
    public WeakReference<DataChannel> channelRef;
    public IMessageManager messageManager;
    public final long roomId;

    public PartnershipAnchorMessageListener(long roomId, DataChannel dataChannel) {
        this.roomId = roomId;
        this.channelRef = new WeakReference<>(dataChannel);
        // If the channel has no message manager, nothing is registered and the listener receives
        // no messages from it.
        IMessageManager iMessageManager = (IMessageManager) dataChannel.get(MessageManagerChannel.class);
        this.messageManager = iMessageManager;
        if (iMessageManager != null) {
            iMessageManager.addMessageListener(MessageType2.PARTNERSHIP_ANCHOR_MESSAGE.getIntType(), this);
        }
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.ASYNC;
    }

    @Override
    public final String messageListenerBizTag() {
        return "game_partnership_anchor_message";
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        // Any other message class or change mode is ignored.
        if ((iMessage instanceof PartnershipAnchorMessage) && ((PartnershipAnchorMessage) iMessage).changeMode == 1) {
            Reference reference = this.channelRef;
            if (reference != null) {
                DataChannel dataChannel = (DataChannel) reference.get();
                if (dataChannel != null) {
                    ServiceLocator12.getService(IGamePartnershipService.class).bindPartnershipChannel(this.roomId, dataChannel);
                }
            }
        }
    }
}
