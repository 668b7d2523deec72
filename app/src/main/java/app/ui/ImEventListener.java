package app.ui;

/**
 * IM事件监听接口
 */
public interface ImEventListener {
    // 消息变更时的回调
    void onMessageChanged(Conversation3 conversation, ChatMessage4 chatmessage);

    // 请求UI刷新的回调
    void onRefresh();


}
