/*
 * ThreadFactory that wraps each task in a BPEAThread whose name ends with a per-factory counter,
 * so threads are numbered in creation order.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

// Creates decode threads named "zoin-decode-" plus a running counter.
public final class DecodeThreadFactory implements ThreadFactory {

    public volatile int count;

    @Override
    public final Thread newThread(Runnable task) {
        int index;
        // Read and increment happen under the lock so concurrent calls never share an index; the
        // first thread gets 0, the next 1.
        synchronized (this) {
            index = count++;
        }
        return new BPEAThread(task, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("zoin-decode-").append(index)));
    }

}
