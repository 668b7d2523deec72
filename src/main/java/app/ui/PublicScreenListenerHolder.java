/*
 * Declares attaching, clearing and destroying a single IM message listener together with an id
 * callback.
 */
package app.ui;

import Y.AObjectS359S0100000_32;

import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public interface PublicScreenListenerHolder {
    void clearListener();

    void attachListener(OnIMMessageListener onIMMessageListener, AObjectS359S0100000_32 idCallback);

    void destroy();
}
