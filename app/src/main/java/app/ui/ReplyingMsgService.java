/*
 * Both methods take the same string key and lifecycle owner, so a caller can read the pending
 * reply target and then clear it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

/**
 * 引用消息的接口, 用于获取和控制消息的引用
 */
public interface ReplyingMsgService {

    void clearReplyingMessage(String key, LifecycleOwner lifecycleOwner);

    ChatMessage getReplyingMessage(String key, LifecycleOwner lifecycleOwner);
}
