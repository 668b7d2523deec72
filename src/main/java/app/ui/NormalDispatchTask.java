/*
 * Runs on the P0 executor after NormalTrigger.submit. It adds the request to
 * TaskScheduler.taskQueue under its own type, then hands the same request to NormalRunTask on the
 * NORMAL executor, so enqueueing and running happen on separate executors. run wraps this in trace
 * markers and ExceptionFilter.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class NormalDispatchTask implements Runnable {
    public final Request2 request;

    public NormalDispatchTask(Request2 req) {
        this.request = req;
    }

    public final void commit() {
        // Requests that are not TypedTask fail here with ClassCastException.
        TypedTask typedRequest = (TypedTask) this.request;
        LegoLambdaTaskType taskType = typedRequest.type();
        TaskScheduler.taskQueue.addTask(taskType, typedRequest);
        LegoLambdaTaskType executorType = LegoLambdaTaskType.NORMAL;
        ExecutorService executor = MainHandlerProvider3.executorFor(executorType);
        NormalRunTask runTask = new NormalRunTask(this.request);
        executor.execute(runTask);
    }

    @Override
    public final void run() {
        String traceName = "ReqNormalTrigger@4bbe.commit$1";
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
