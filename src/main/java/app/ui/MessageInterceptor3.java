/*
 * Intercepts messages that carry a callback: it reports their delay to the listener and hands them
 * to a lazily created dispatcher, returning that dispatcher's answer. It returns false, leaving
 * the message untouched, when the handler, the message, its callback or the listener is null.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public final class MessageInterceptor3 implements MessageInterceptor {
    public final DeferredValue2 dispatcher = LazyFactory2.create(new DoFrameProcessorProvider());
    public DelayListener listener;

    @Override
    public final boolean interceptMessage(Handler handler, Message message, long delay) {
        if (handler != null && message != null && message.getCallback() != null && this.listener != null) {
            DelayListener delayListener = this.listener;
            if (delayListener != null) {
                delayListener.onDelay(delay);
            }
            return ((MessageDispatcher2) this.dispatcher.getValue()).dispatch(message, delay);
        }
        return false;
    }

}
