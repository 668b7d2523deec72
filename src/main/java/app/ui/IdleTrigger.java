/*
 * Drains IDLE tasks from TaskScheduler.taskQueue one at a time and gives way to BOOT_FINISH work.
 * start asks for a first message 60 000 ms later, and until it arrives started stays false, so
 * IdleDispatchTask only enqueues. Each handled message then either waits another idleDelay() while
 * BOOT_FINISH tasks remain, or runs one IDLE task and re-arms 1204 while more wait.
 */
package app.ui;

import Y.TaskRunnable;

import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

import java.util.concurrent.ExecutorService;

public final class IdleTrigger extends BaseTrigger implements Handler.Callback {
    public final LegoHandler handler = new LegoHandler(this);
    public boolean started;

    @Override
    public final void start() {
        this.handler.sendDelayed(1200, 60000L);
    }

    @Override
    public final void submit(Request2 request) {
        LegoLambdaTaskType type = LegoLambdaTaskType.P0;
        ExecutorService executor = MainHandlerProvider3.executorFor(type);
        executor.execute(new IdleDispatchTask(request, this));
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Any message value counts, and the first one marks the trigger started for
        // IdleDispatchTask.
        this.started = true;
        TaskQueue2 queue = TaskScheduler.taskQueue;
        boolean bootFinishPending = queue.hasPending(LegoLambdaTaskType.BOOT_FINISH);
        // IDLE tasks are held back entirely while any BOOT_FINISH task is queued, with a retry
        // every idleDelay().
        if (bootFinishPending) {
            LegoHandler handler = this.handler;
            long delay = TaskScheduler.config().idleDelay(); // Idle delay in ms
            handler.sendDelayed(1204, delay);
        } else {
            boolean idlePending = queue.hasPending(LegoLambdaTaskType.IDLE);
            if (idlePending) {
                TypedTask task = queue.pollTask(LegoLambdaTaskType.IDLE);
                if (task != null) {
                    ExecutorService executor = MainHandlerProvider3.executorFor(LegoLambdaTaskType.IDLE);
                    TaskRunnable runnable = new TaskRunnable(task, 86);
                    executor.execute(runnable);
                }
            }
            boolean idleStillPending = queue.hasPending(LegoLambdaTaskType.IDLE);
            if (idleStillPending) {
                LegoHandler handler = this.handler;
                long delay = TaskScheduler.config().idleDelay();
                handler.sendDelayed(1204, delay);
            }
        }
        return true;
    }
}
