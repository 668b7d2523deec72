/*
 * One-method callback that receives an Android Message for handling.
 */
package app.ui;

import android.os.Message;

public interface MessageHandlerCallback {
    public void handleMsg(Message message);
}
