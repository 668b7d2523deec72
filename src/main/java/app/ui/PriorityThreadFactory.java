/*
 * Stateless singleton factory that produces unnamed BPEAThread instances at the lowest priority.
 * It behaves like BpeaPriorityThreadFactory, so either INSTANCE yields the same kind of thread.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public static final PriorityThreadFactory INSTANCE = new PriorityThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {

        BPEAThread thread = new BPEAThread(r);
        ThreadMethodProxy.setPriority(thread, Thread.MIN_PRIORITY);
        return thread;
    }
}
