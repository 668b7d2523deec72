package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * 消息处理器接口
 * <p>
 * 用于处理特定类型的消息
 *
 */
public interface MessageHandler4<MESSAGE extends IMessage> {

    /**
     * 处理器是否就绪
     *
     * @return true 表示就绪，false 表示未就绪
     */
    boolean isReady();

    /**
     * 释放资源
     */
    void release();
}
