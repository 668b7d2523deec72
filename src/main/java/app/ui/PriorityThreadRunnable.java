/*
 * Wraps a task for threads made by C2paThreadFactory. It lowers the running thread to background
 * priority, runs the task inside a trace section, and catches any Throwable so the failure does
 * not escape the thread.
 */
package app.ui;

import android.os.Process;

import com.bytedance.ttc2pa.utils.C2paThreadFactory;
import com.bytedance.ttc2pa.utils.Logger;

public final class PriorityThreadRunnable implements Runnable {
    public final Runnable task;
    public final C2paThreadFactory factory;

    public PriorityThreadRunnable(Runnable runnable, C2paThreadFactory c2paThreadFactory) {
        this.task = runnable;
        this.factory = c2paThreadFactory;
    }

    @Override
    public final void run() {
        Runnable runnable = this.task;
        C2paThreadFactory factory = this.factory;
        TraceSection.begin("C2paThreadFactory@6776.newThread$1L");
        // 10 is the value of Process.THREAD_PRIORITY_BACKGROUND. The priority stays set on this
        // thread after the task ends.
        Process.setThreadPriority(10);
        try {
            runnable.run();
        } catch (Throwable throwable) {
            Logger logger = Logger.instance;
            StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("C2paThreadFactory error when running in thread ").append(factory.threadName));
            logger.getClass();
        }
        // Reached even when the task throws, because the Throwable is caught above.
        TraceSection.end("C2paThreadFactory@6776.newThread$1L");
    }
}
