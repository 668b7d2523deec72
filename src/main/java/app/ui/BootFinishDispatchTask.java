/*
 * Runs on the P0 executor after BootFinishTrigger.submit and puts one request into
 * TaskScheduler.taskQueue under the type the request reports. Once the trigger has started, commit
 * makes sure message 1203 is pending on the trigger's handler whenever BOOT_FINISH work waits, so
 * BootFinishTrigger.handleMessage keeps draining that queue. run wraps commit in trace markers and
 * filters throwables through ExceptionFilter.
 */
package app.ui;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

public final class BootFinishDispatchTask implements Runnable {
    public final BootFinishTrigger trigger;
    public final Request2 request;

    public BootFinishDispatchTask(Request2 req, BootFinishTrigger tr) {
        this.request = req;
        this.trigger = tr;
    }

    public final void commit() {
        // The request must be a TypedTask; any other Request2 fails here with ClassCastException,
        // which run hands to ExceptionFilter.
        TypedTask typedRequest = (TypedTask) this.request;
        LegoLambdaTaskType taskType = typedRequest.type();
        TaskScheduler.taskQueue.addTask(taskType, typedRequest);
        BootFinishTrigger trigger = this.trigger;
        // Before start() nothing is scheduled here, because start itself sends the first 1203.
        if (trigger.started) {
            LegoHandler handler = trigger.handler;
            boolean hasMessage = handler.hasMessages(1203);
            // Skipping when 1203 is already pending keeps repeated submissions from stacking extra
            // wake-ups.
            if (!hasMessage) {
                TaskQueue2 queue = TaskScheduler.taskQueue;
                boolean hasBootFinish = queue.hasPending(LegoLambdaTaskType.BOOT_FINISH);
                if (hasBootFinish) {
                    LegoHandler handler2 = trigger.handler;
                    long delay = TaskScheduler.config().bootFinishDelay();
                    handler2.sendDelayed(1203, delay);
                }
            }
        }
    }

    @Override
    public final void run() {
        String traceName = "ReqBootFinishTrigger@cd76.commit$1";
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
