/*
 * Room message handler that names the message type it listens for and receives each message
 * together with the feature source to update.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * 房间消息处理器
 * 专门处理房间类型的消息
 */
public interface RoomMessageHandler<T, M> extends MessageDispatcher5<T, M> {
    
    void handleMessage(IMessage message, FeatureSource<T> featureSource);

    int getType();
}
