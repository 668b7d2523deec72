/*
 * Adapts a zero-argument function into a MessageQueue idle handler, so the function runs when the
 * queue goes idle.
 */
package app.ui;

import android.os.MessageQueue;

import kotlin.jvm.functions.Function0;

public final class IdleCallbackAdapter implements MessageQueue.IdleHandler {
    public final Function0 callback;

    public IdleCallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean queueIdle() {
        this.callback.invoke();
        // Returning false removes this handler from the queue after it runs, so the callback fires
        // only once.
        return false;
    }
}
