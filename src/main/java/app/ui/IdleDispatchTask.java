/*
 * Runs on the P0 executor after IdleTrigger.submit and adds the request to TaskScheduler.taskQueue
 * under its own type. Once the trigger has started, it schedules message 1204 only when none is
 * pending and IDLE work waits. Tasks submitted before the trigger's first message just wait in the
 * queue until that message arrives.
 */
package app.ui;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

public final class IdleDispatchTask implements Runnable {
    public final IdleTrigger trigger;
    public final Request2 request;

    public IdleDispatchTask(Request2 req, IdleTrigger tr) {
        this.request = req;
        this.trigger = tr;
    }

    public final void commit() {
        // Requests that are not TypedTask fail here with ClassCastException, which run hands to
        // ExceptionFilter.
        TypedTask typedRequest = (TypedTask) this.request;
        LegoLambdaTaskType taskType = typedRequest.type();
        TaskScheduler.taskQueue.addTask(taskType, typedRequest);
        IdleTrigger trigger = this.trigger;
        // started becomes true only inside IdleTrigger.handleMessage, whose first message comes 60
        // 000 ms after start().
        if (trigger.started) {
            LegoHandler handler = trigger.handler;
            boolean hasMessage = handler.hasMessages(1204);
            if (!hasMessage) {
                TaskQueue2 queue = TaskScheduler.taskQueue;
                boolean hasIdle = queue.hasPending(LegoLambdaTaskType.IDLE);
                if (hasIdle) {
                    LegoHandler handler2 = trigger.handler;
                    long delay = TaskScheduler.config().idleDelay();
                    handler2.sendDelayed(1204, delay);
                }
            }
        }
    }

    @Override
    public final void run() {
        String traceName = "ReqIdleTrigger@81ad.commit$1";
        TraceLogger.begin(traceName);
        try {
            commit();
        } catch (Throwable e) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(e);
            if (!shouldIgnore) {
                throw e;
            }
        }
        TraceLogger.end(traceName);
    }
}
