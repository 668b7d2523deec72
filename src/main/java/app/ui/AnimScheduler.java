/*
 * Runs StateChange animations one at a time from a first-in, first-out queue. processNext takes
 * the head of queue and hands it to execute. execute drops a change whose page and panel both stay
 * the same and moves straight on to the next one. Otherwise it marks the scheduler as executing
 * and passes the change to the BulletinLayoutInvoker held in runnable, if one is set.
 */
package app.ui;

import app.runnable.SchedulerRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class AnimScheduler {
    /**
     * Pending changes, taken from index 0 so the oldest runs first.
     */
    public final List<StateChange> queue;
    public final BPEAHandler handler;
    public StateChange current;
    public boolean executing;
    public long startedAt;
    public SchedulerRunnable completion;
    /**
     * Receives every change that passes the no-op check; when it is null, execute still sets
     * executing but nothing runs.
     */
    public BulletinLayoutInvoker runnable;

    public AnimScheduler() {
        this.queue = new ArrayList<>();
        this.handler = new BPEAHandler(Looper.getMainLooper());
    }

    public final void execute(StateChange change) {
        boolean isInvalid;
        // A change is a no-op only when both pairs match, e.g. panel HIDE->HIDE with page
        // NORMAL->NORMAL; a change in either one alone is executed.
        if (change.panelFrom == change.panelTo && change.pageFrom == change.pageTo) {
            isInvalid = true;
        } else {
            isInvalid = false;
        }

        if (isInvalid) {
            StringBuilder sb1 = StringBuilderUtils.newBuilder();
            sb1.append("[Scheduler] Skip invalid change (no actual change): ");
            sb1.append(ChangeDescriber.describe(change));
            BulletinUtils.log(StringBuilderUtils.build(sb1));
            this.processNext();
        } else {
            String describeResult = ChangeDescriber.describe(change);
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("[Scheduler] Execute animation: ");
            sb.append(describeResult);
            BulletinUtils.log(StringBuilderUtils.build(sb));

            this.executing = true;

            BulletinLayoutInvoker invoker = this.runnable;
            if (invoker != null) {
                invoker.invoke(change);
            }
        }
    }

    public final void processNext() {
        if (!this.queue.isEmpty()) {
            // Removing before executing keeps the queue shrinking, so a run of no-op changes, each
            // calling processNext again, ends once the queue is empty.
            StateChange next = (StateChange) ListProtector.remove(this.queue, 0);

            int queueSize = this.queue.size();
            String describeResult = ChangeDescriber.describe(next);
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("[Scheduler] Process next from queue: ");
            sb.append(describeResult);
            sb.append(", remainingQueue=");
            sb.append(queueSize);
            BulletinUtils.log(StringBuilderUtils.build(sb));

            this.execute(next);
        } else {
            BulletinUtils.log("[Scheduler] Queue empty, all animations done");
        }
    }
}
