/*
 * Task queue with a cap. The constructor stores maxTasks and starts this queue's own single-thread
 * scheduler, which runs a SwitchRunnable bound to this queue at once and then every
 * intervalSeconds.
 */
package app.ui;

import app.lambda.SwitchRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class KvAiTaskQueue {
    public final ConcurrentLinkedQueue<TaskEntry> tasks;
    public final int maxTasks;

    public KvAiTaskQueue(int intervalSeconds, int maxTasks) {
        this.maxTasks = maxTasks;
        this.tasks = new ConcurrentLinkedQueue<>();
        ScheduledExecutorService scheduler = ExecutorsHook.newSingleScheduledExecutor();
        // scheduleWithFixedDelay throws IllegalArgumentException for a delay of zero or less, so
        // intervalSeconds must be positive. With 5, runs start at 0s and then 5s after each run
        // ends.
        scheduler.scheduleWithFixedDelay(new SwitchRunnable(this, 334), 0L, (long) intervalSeconds, TimeUnit.SECONDS);
    }

}
