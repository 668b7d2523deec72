/*
 * Disposable that unregisters a NetworkStateReceiver from the context it was registered with.
 */
package app.ui;

import android.content.Context;

/**
 * 释放时注销广播接收器
 */
public final class ReceiverDisposable implements Disposable5 {

    public final Context context;
    
    public final NetworkStateReceiver receiver;

    public ReceiverDisposable(Context context, NetworkStateReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public void dispose() {
        // Unregistration goes through ViewUtils2, using the same context and receiver that were
        // given to the constructor.
        ViewUtils2.unregisterReceiver(context, receiver);
    }
}
