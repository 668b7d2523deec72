package app.ui;

import android.os.Message;

/**
 * The method returns nothing, so an implementation cannot report whether it consumed the message.
 */
public interface MessageListener3 {
    /**
     * Handles a received message.
     */
    void handleMessage(Message message);
}
