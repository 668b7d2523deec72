/*
 * Runnable that passes the holder's stored event name to its callback and then clears the holder's
 * call nodes, all between trace begin and end markers.
 */
package app.ui;

public final class CallbackRunnable implements Runnable {
    public final CallbackHolder9 owner;

    @Override
    public final void run() {
        TraceLogger.begin("CallNodeProcessor@2ae0.callbackRunnable$1");
        try {
            CallbackHolder9 holder = this.owner;
            holder.callback.onEvent(holder.eventName);
            // The nodes are cleared only if the callback returns normally; if it throws, the clear
            // is skipped.
            this.owner.getCallNodes().clear();
        } catch (Throwable t) {
            // Throwables that the filter accepts are swallowed; all others propagate.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("CallNodeProcessor@2ae0.callbackRunnable$1");
    }

    public CallbackRunnable(CallbackHolder9 holder) {
        this.owner = holder;
    }
}
