/*
 * Interface with a no-argument onEvent and a constant bound to ChatServiceHolder.INSTANCE.
 */
package app.ui;

public interface ChatFunnelListener {
    static final ChatServiceHolder CHAT_SERVICE = ChatServiceHolder.INSTANCE;
    void onEvent();
}
