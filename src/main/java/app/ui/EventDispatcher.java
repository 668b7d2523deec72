/*
 * Method event listener that forwards events only if it was built enabled and stop has not been
 * called. Each accepted event is wrapped in a MethodInfo and posted as a runnable to the handler
 * of the shared BpeaHandlerThread, so it is delivered on that thread's looper. Subclasses can
 * override dispatchToHandler to hold events back.
 */
package app.ui;

import Y.ARunnableS67S0200000_1;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventDispatcher implements MethodEventListener {
    public final boolean enabled;
    public final AtomicBoolean stopped;

    public EventDispatcher(boolean z) {
        this.enabled = z;
        this.stopped = new AtomicBoolean(false);
    }

    @Override
    public final void stop() {
        // Stopping is one-way; nothing in this class clears the flag.
        this.stopped.set(true);
    }

    @Override
    public final void dispatchIfEnabled(long j, String str) {
        // Both conditions are read at call time. For example, a dispatcher built enabled that is
        // stopped later drops every event after that point.
        if (this.enabled && !this.stopped.get()) {
            dispatchToHandler(j, str);
        }
    }

    public void dispatchToHandler(long j, String str) {
        dispatchInfo(new MethodInfo(str, j));
    }

    public final void dispatchInfo(MethodInfo methodInfo) {
        BpeaHandlerThread handlerThread = BpeaHandlerThread.getInstance();
        ARunnableS67S0200000_1 dispatchRunnable = new ARunnableS67S0200000_1(this, methodInfo, 9);
        // the handler is created lazily on the thread's looper
        if (handlerThread.handler == null) {
            // Double-checked creation: the check without a lock avoids locking once the handler
            // exists, and the check under the lock stops two threads from each creating a handler.
            synchronized (handlerThread) {
                if (handlerThread.handler == null) {
                    handlerThread.handler = new BPEAHandler(handlerThread.getLooper());
                }
            }
        }
        // The runnable is posted rather than run, so this call returns without waiting for
        // delivery.
        PlatformHooks.postToHandler(handlerThread.handler, dispatchRunnable);
    }
}
