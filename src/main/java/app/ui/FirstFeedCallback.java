/*
 * Waits for startup to complete, then posts an AfterFirstFeedRunnable to the main looper after the
 * stored delay and unregisters itself. Only the first completed state it sees schedules the task;
 * runOnExecutor later decides where the task runs.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class FirstFeedCallback implements StateListener3 {
    public final boolean runOnExecutor;
    public final Runnable task;
    public final Long delayMillis;

    public FirstFeedCallback(Long delayMillis, Runnable task, boolean runOnExecutor) {
        this.runOnExecutor = runOnExecutor;
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override // X.StateListener3
    public final void onStartupStateChange(Object obj, Object obj2) {
        if (((StartupState) obj2).isCompleted()) {
            ViewUtils5.postDelayed(this.delayMillis, new BPEAHandler(Looper.getMainLooper()), new AfterFirstFeedRunnable(this));
            TaskScheduler2.unregister(StartupPhase2.SATRTUP, this);
        }
    }
}
