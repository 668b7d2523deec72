/*
 * Creates named, non-daemon threads that set their own priority when they start. Each runnable is
 * wrapped in a PriorityRunnable that reads this factory's priority field.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public String name;
    public int priority;
    public final boolean daemon;

    /**
     * A null or empty name falls back to "block-thread". The default priority of 10 is always
     * replaced by i.
     */
    public NamedThreadFactory(String str, int i) {
        this.name = "block-thread";
        this.priority = 10;
        if (!TextUtils.isEmpty(str)) {
            this.name = str;
        }
        this.priority = i;
        this.daemon = false;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        // The priority is applied inside PriorityRunnable because Process.setThreadPriority
        // changes the calling thread, which must be the new thread and not the creator.
        Thread thread = new BPEAThread(new PriorityRunnable(this, r));
        ThreadMethodProxy.setName(thread, this.name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
