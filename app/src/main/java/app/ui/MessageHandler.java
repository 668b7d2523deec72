/*
 * Callback contract for handing an Android Message to a handler.
 */
package app.ui;

import android.os.Message;

public interface MessageHandler {
    void handleMsg(Message message);
}
