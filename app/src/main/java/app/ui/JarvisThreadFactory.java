/*
 * Creates unstarted BPEAThread instances named jarvis-thread-1, jarvis-thread-2 and so on,
 * numbering them per factory instance.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class JarvisThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement keeps the numbers distinct when several threads ask for new threads at
        // once.
        int index = threadCounter.getAndIncrement();
        return new BPEAThread(runnable, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("jarvis-thread-").append(index)));
    }
}
