/*
 * Holds one mutable HashMap from message class to its MessageHandler4; callers read and write it
 * directly.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息处理器注册表
 * <p>
 * 维护消息类型到处理器的映射关系
 *
 */
public final class MessageHandlerRegistry2 {

    public final Map<Class<? extends IMessage>, MessageHandler4<? extends IMessage>> handlers = new HashMap<>();

}
