/*
 * Runs FIRST_WINDOW_FOCUS boot tasks one per handler message 1210, chaining each run to the next.
 * start, onTrigger and every finished task runnable call scheduleIfNeeded; each message reorders
 * pending tasks by priority, takes the head and submits it to the executor chosen for that task.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

import java.util.concurrent.ExecutorService;

public final class FirstWindowFocusTrigger extends TriggerBase implements Handler.Callback {
    public final LegoHandler handler = new LegoHandler(this);
    public boolean started;

    public final void scheduleIfNeeded() {
        // The hasMessages check keeps at most one 1210 message queued, so repeated calls do not
        // multiply dispatches.
        if (started && !handler.hasMessages(1210)) {
            handler.send(1210);
        }
    }

    @Override
    public final void start() {
        started = true;
        scheduleIfNeeded();
    }

    @Override
    public final void stop() {
        started = false;
    }

    @Override
    public final void onTrigger(Request request) {
        super.onTrigger(request);
        scheduleIfNeeded();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (started) {
            TaskDispatcher taskManager = Scheduler.taskManager;
            TaskType taskType = TaskType.FIRST_WINDOW_FOCUS;
            taskManager.prioritize(taskType);
            BootTask task = taskManager.takeNext(taskType);
            if (task != null) {
                ExecutorService service = MainHandlerProvider.executorFor(task, true);
                // Post-increment gives each submission a distinct, rising priority value.
                int seq = MainHandlerProvider.SEQ++;
                service.execute(new FirstWindowFocusTaskRunnable(task, this, seq));
            }
        }
        return true;
    }
}
