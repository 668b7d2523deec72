/*
 * Creates non-daemon threads named from a fixed prefix and a counter that starts at 1, so the
 * first two threads end in -1 and -2, and logs each new name under the same tag.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        StringBuilder nameBuilder = StringBuilderUtils.newBuilder();
        nameBuilder.append("TTMultiplePlayerImpl-Thread-");
        // getAndIncrement keeps numbers unique even when several threads call the factory at once.
        nameBuilder.append(this.threadCounter.getAndIncrement());
        BPEAThread bPEAThread = new BPEAThread(runnable, StringBuilderUtils.build(nameBuilder));
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("threadPool, newThread = ");
        newBuilder.append(bPEAThread.getName());
        TagLogger.info("TTMultiplePlayerImpl", StringBuilderUtils.build(newBuilder));
        // As non-daemon threads, they keep the JVM running while they are alive.
        bPEAThread.setDaemon(false);
        return bPEAThread;
    }
}
