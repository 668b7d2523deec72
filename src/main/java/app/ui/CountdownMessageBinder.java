/*
 * Creates one CountdownMessageListener wrapping this binder and registers it with the data
 * channel's message manager. It listens for countdown-for-all messages and, as a sticky listener,
 * for linkmic fan ticket messages. Registration happens once, in the constructor, and only when
 * both the channel and its manager are non-null.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

/**
 * 给倒计时消息注册监听器的工具类
 *
 */
public final class CountdownMessageBinder {

    public final DataChannel channel;
    public final CountdownForAllListener listener;
    public final CountdownMessageListener messageListener;

    public CountdownMessageBinder(DataChannel channel, CountdownForAllListener listener) {
        this.channel = channel;
        this.listener = listener;
        // channel and listener are assigned first, so the binder passed here already carries them.
        messageListener = new CountdownMessageListener(this);
        if (channel != null) {
            IMessageManager manager = (IMessageManager) channel.cd0(MessageManagerKey.class);
            if (manager != null) {
                manager.addMessageListener(MessageType2.COUNTDOWN_FOR_ALL_MESSAGE.getIntType(),
                        messageListener);
                manager.addStickyMessageListener(MessageType2.LINK_MIC_FAN_TICKET_METHOD.getIntType(),
                        messageListener);
            }
        }
    }
}
