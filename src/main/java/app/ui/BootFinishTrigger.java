/*
 * Drains BOOT_FINISH tasks from TaskScheduler.taskQueue one at a time, spaced by
 * config().bootFinishDelay(). submit hands requests to BootFinishDispatchTask on the P0 executor,
 * which enqueues them; start and each handled message re-arm message 1203 while BOOT_FINISH work
 * remains.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

import java.util.concurrent.ExecutorService;

public final class BootFinishTrigger extends BaseTrigger implements Handler.Callback {
    public final LegoHandler handler = new LegoHandler(this);
    /**
     * Set only by start(); dispatch tasks read it to decide whether they may schedule 1203
     * themselves.
     */
    public boolean started;

    // Virtual methods
    @Override
    public final void start() {
        this.started = true;
        LegoHandler handler = this.handler;
        long delay = TaskScheduler.config().bootFinishDelay();
        handler.sendDelayed(1203, delay);
    }

    @Override
    public final void submit(Request2 request) {
        LegoLambdaTaskType type = LegoLambdaTaskType.P0;
        ExecutorService executor = MainHandlerProvider3.executorFor(type);
        Runnable task = new BootFinishDispatchTask(request, this);
        executor.execute(task);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        TaskQueue2 queue = TaskScheduler.taskQueue;
        LegoLambdaTaskType type = LegoLambdaTaskType.BOOT_FINISH;
        boolean hasItem = queue.hasPending(type);
        if (hasItem) {
            TypedTask task = queue.pollTask(type);
            if (task != null) {
                ExecutorService executor = MainHandlerProvider3.executorFor(type);
                executor.execute(new BootFinishRunTask(task));
            }
        }
        boolean hasItemAfterDispatch = queue.hasPending(type);
        if (hasItemAfterDispatch) {
            LegoHandler handler = this.handler;
            long delay = TaskScheduler.config().bootFinishDelay();
            handler.sendDelayed(1203, delay);
        }
        return true;
    }
}
