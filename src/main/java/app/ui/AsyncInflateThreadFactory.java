/*
 * Thread factory for background view inflation: each new thread gets a numbered name, has its task
 * wrapped in PriorityRunnable2, and gets a fresh ThreadInfo entry in ThreadPools.threadInfos keyed
 * by that name.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncInflateThreadFactory implements ThreadFactory {
    public final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        // The counter starts at 1, so names run "AsyncInflate #1", "#2" and so on; getAndIncrement
        // keeps numbers unique when threads are created concurrently.
        String string = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AsyncInflate #").append(this.counter.getAndIncrement()));
        PriorityRunnable2 priorityRunnable2 = new PriorityRunnable2(this, runnable);
        BPEAThread bPEAThread = new BPEAThread(priorityRunnable2, string);
        ThreadPools.threadInfos.put(string, new ThreadInfo());
        return bPEAThread;
    }
}
