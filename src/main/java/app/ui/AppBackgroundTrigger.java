/*
 * Feeds APP_BACKGROUND boot tasks from the shared dispatcher onto executors through handler
 * message 1206. start sets the flag and posts the message, onTrigger reposts it while tasks of
 * that type are pending, and each message takes one task and submits it to the serial executor
 * that the task selects.
 */
package app.ui;

import lambdas.MergedRunnable;

import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

public final class AppBackgroundTrigger extends TriggerBase implements Handler.Callback {
    public final LegoHandler handler = new LegoHandler(this);
    /**
     * Cleared by stop, after which queued messages take nothing.
     */
    public boolean started;

    @Override
    public final void start() {
        started = true;
        handler.send(1206);
    }

    @Override
    public final void stop() {
        started = false;
    }

    @Override
    public final void onTrigger(Request request) {
        super.onTrigger(request);
        if (Scheduler.taskManager.hasPending(TaskType.APP_BACKGROUND) && started) {
            handler.send(1206);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (started) {
            TaskDispatcher taskManager = Scheduler.taskManager;
            TaskType type = TaskType.APP_BACKGROUND;
            BootTask task = taskManager.takeNext(type);
            if (task != null) {
                MainHandlerProvider.serialExecutor(task.serialExecute()).execute(new MergedRunnable(task, this, 21));
            }
        }
        return true;
    }
}
