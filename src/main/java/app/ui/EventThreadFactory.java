/*
 * Makes the worker threads for the event executor: each wraps the runnable in a BPEAThread named
 * gecko-ng-event-handle-thread.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class EventThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        BPEAThread bPEAThread = new BPEAThread(runnable);
        ThreadMethodProxy.setName(bPEAThread, "gecko-ng-event-handle-thread");
        // On Java's 1 to 10 scale, 2 ranks below the normal priority of 5.
        ThreadMethodProxy.setPriority(bPEAThread, 2);
        return bPEAThread;
    }
}
