/*
 * Chains IDLE tasks from TaskScheduler.taskDispatcher one after another. The constructor installs
 * IdleRunnable on the current thread's queue. Any handler message calls runNext, which prioritizes
 * IDLE, takes the next task and runs it as a ThreadedScheduledTask numbered from taskCounter.
 * ScheduledRunTask.run then sends 1200 back, so the chain continues until no task is left.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

import java.util.concurrent.ExecutorService;

public final class P0Scheduler extends TriggerBase implements Handler.Callback {
    public final LegoHandler handler;

    public P0Scheduler() {
        super();
        this.handler = new LegoHandler(this);

        MessageQueue messageQueue = Looper.myQueue();
        IdleRunnable runnable = new IdleRunnable(this, 0);

        boolean shouldWrapTask = FeatureFlags7.deferIdleHandlers();
        if (shouldWrapTask) {
            IdleHandlerWrapper wrapped = new IdleHandlerWrapper(runnable);
            messageQueue.addIdleHandler(wrapped);
        } else {
            messageQueue.addIdleHandler(runnable);
        }
    }

    public final void runNext() {
        TaskDispatcher dispatcher = TaskScheduler.taskDispatcher;

        dispatcher.prioritize(TaskType4.IDLE);

        TaskType4 taskType4 = TaskType4.IDLE;
        BootTask nextTask = dispatcher.nextTask(taskType4);

        // A null task ends the chain until another message arrives.
        if (nextTask == null) {
            return;
        } else {
            ExecutorService executor = MainHandlerProvider3.taskExecutor(nextTask, true);

            int taskId = MainHandlerProvider3.taskCounter;
            int nextId = taskId + 1;
            // The task gets the value from before the increment; a counter of 5 gives id 5 and
            // leaves 6.
            MainHandlerProvider3.taskCounter = nextId;

            ThreadedScheduledTask tTask = new ThreadedScheduledTask(nextTask, this, taskId);
            executor.execute(tTask);
        }
    }

    // Virtual methods
    @Override
    public final void submit(Request2 request) {
        super.submit(request);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        this.runNext();
        return true;
    }
}
