/*
 * Creates threads for Alog instances. Each thread is named after the factory's threadName and gets
 * the lowest priority while a feature gate is on.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class AlogThreadFactory implements ThreadFactory {
    public final String threadName;

    public AlogThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        BPEAThread thread = new BPEAThread(runnable);
        // For threadName "io" the name is "Alog_instance-io", so every thread from one factory
        // shares that name.
        ThreadMethodProxy.setName(thread, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Alog_instance-").append(threadName)));
        // The gate is read for each new thread, so a change affects only threads created after it.
        if ((Boolean) FeatureGate25.lowPriorityEnabled.getValue()) {
            ThreadMethodProxy.setPriority(thread, Thread.MIN_PRIORITY);
        }

        return thread;
    }
}
