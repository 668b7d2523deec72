/*
 * Stateless singleton factory that wraps each runnable in a BPEAThread and gives it the lowest
 * thread priority without naming it; callers share INSTANCE.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class BpeaPriorityThreadFactory implements ThreadFactory {
    public static final BpeaPriorityThreadFactory INSTANCE = new BpeaPriorityThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        BPEAThread thread = new BPEAThread(runnable);
        ThreadMethodProxy.setPriority(thread, Thread.MIN_PRIORITY);
        return thread;
    }
}
