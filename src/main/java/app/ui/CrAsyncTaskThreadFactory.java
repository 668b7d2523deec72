/*
 * Creates unstarted BPEAThread instances named CrAsyncTask #1, CrAsyncTask #2 and so on, wrapping
 * each task in a DispatchRunnable built with 94 before the thread receives it.
 */
package app.ui;

import app.lambda.DispatchRunnable;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrAsyncTaskThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        BPEAThread thread = new BPEAThread(new DispatchRunnable(runnable, 94),
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CrAsyncTask #").append(threadCounter.getAndIncrement())));
        return thread;
    }
}
