/*
 * Listener that receives LinkBusinessMessage values through onBusinessMessage, on top of
 * BusinessListenerBase.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkBusinessMessage;

public interface LinkBusinessListener extends BusinessListenerBase {
    void onBusinessMessage(LinkBusinessMessage message);
}
