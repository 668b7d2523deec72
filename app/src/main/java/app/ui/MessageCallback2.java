package app.ui;

import android.os.Message;

/**
 * This is a void callback, so it cannot report whether the message was handled.
 */
public interface MessageCallback2 {
    /**
     * Handle the incoming message.
     */
    void handleMsg(Message message);
}
