/*
 * Binds a room data channel to a message handler. attach registers this binder with the channel's
 * message manager for the handler's message type; incoming messages and process calls are
 * forwarded to the handler; release unregisters the binder and forgets the manager. Calls are
 * expected in the order attach, then release.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

/**
 * 房间组件
 * 监听房间消息
 */
public abstract class RoomMessageBinder<T> extends ChannelComponent2 implements OnMessageListener {
    
    /**
     * Supplies the message type and does the handling; registration and removal both call getType,
     * so it must return the same value each time.
     */
    public final RoomMessageHandler<T,Room> handler;
    
    // 消息管理器
    public IMessageManager messageManager;
    

    
    public RoomMessageBinder(DataChannel dataChannel,
                             FeatureSetting<T> setting,
                             RoomMessageHandler<T,Room> handler) {
        super(dataChannel, setting, RoomChannel.class);
        this.handler = handler;
    }
    
    @Override
    public final void attach() {
        super.attach();
        
        // 注册消息监听
        messageManager = (IMessageManager) dataChannel.cd0(MessageManagerKey.class);
        // Without a message manager the binder stays attached but receives no messages.
        if (messageManager != null) {
            messageManager.addMessageListener(handler.getType(), this);
        }
    }

    @Override
    public final Object process(Object param) {
        return handler.dispatch(param, this);
    }

    @Override
    public final void onMessage(IMessage message) {
        // The binder passes itself as the feature source so the handler can notify this source's
        // listeners.
        handler.handleMessage(message,this);
    }

    @Override
    public final void release() {
        super.release();
        
        // 注销消息监听
        if (messageManager != null) {
            messageManager.removeMessageListener(handler.getType(), this);
        }

        // Clearing the field makes a second release skip the removal.
        messageManager = null;
    }


}
