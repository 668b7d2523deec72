/*
 * Sends log calls from any thread to a single-thread executor, whose threads come from an
 * AlogThreadFactory named by the constructor argument, so the AsyncLogRunnable work runs off the
 * calling thread.
 */
package app.ui;

import lambda.AsyncLogRunnable;

import com.bytedance.android.alog.Alog;
import com.ss.android.agilelogger.ALog;

import java.util.concurrent.ExecutorService;

public final class AsyncLogger3 {
    public static ExecutorService executor;
    public final Alog alog;

    public AsyncLogger3(Alog alog, String name) {
        super();
        this.alog = alog;
        // The executor is static, so each new instance replaces the executor that every instance
        // submits to.
        executor = ExecutorsHook.newSingleExecutorWithFactory(new AlogThreadFactory(name));
    }

    public final void log(String str1, String str2) {
        int priority = 3;
        // The thread id and time are read before the handoff, so each queued entry reflects the
        // caller rather than the executor thread.
        long threadId = ALog.getThreadId();
        long currentMillis = System.currentTimeMillis();
        if (ALog.checkPrioAndTag(priority, str1)) {
            executor.submit(new AsyncLogRunnable(this, str1, str2, threadId, currentMillis, 0));
        }
    }
}
