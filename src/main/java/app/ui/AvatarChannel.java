/*
 * Holds a list of avatar callbacks. On construction it subscribes one shared message listener to
 * the avatar style, generate and report-delete message types, so those three messages fan out to
 * every listener in the list.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AvatarChannel {
    public final DataChannel channel;
    public final CopyOnWriteArrayList<AvatarListener> listeners;
    public final AvatarMessageListener listener;

    public AvatarChannel(DataChannel dataChannel) {
        super();
        this.channel = dataChannel;
        this.listeners = new CopyOnWriteArrayList<>();
        this.listener = new AvatarMessageListener(this);
        // With no data channel or no message manager, nothing is subscribed and the list receives
        // no messages through this channel.
        if (dataChannel != null) {
            IMessageManager iMessageManager = (IMessageManager) dataChannel.getOrCreate(MessageManager.class);
            if (iMessageManager != null) {
                iMessageManager.addMessageListener(MessageType.AVATAR_STYLE_RESULT_MESSAGE.getIntType(), this.listener);
                iMessageManager.addMessageListener(MessageType.AVATAR_GENERATE_RESULT_MESSAGE.getIntType(), this.listener);
                iMessageManager.addMessageListener(MessageType.AVATAR_REPORT_DELETE_MESSAGE.getIntType(), this.listener);
            }
        }
    }
}
