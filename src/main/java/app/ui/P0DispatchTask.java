/*
 * Runs on the P0 executor after P0Trigger.submit. It adds the request to TaskScheduler.taskQueue
 * under its own type, then queues P0RunTask for the same request on that same P0 executor, so
 * running is requested only after enqueueing. Trace markers and ExceptionFilter wrap commit.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class P0DispatchTask implements Runnable {
    public final Request2 request;

    public P0DispatchTask(Request2 req) {
        this.request = req;
    }

    public final void commit() {
        // Requests that are not TypedTask fail here with ClassCastException.
        TypedTask typedRequest = (TypedTask) this.request;
        LegoLambdaTaskType taskType = typedRequest.type();
        TaskScheduler.taskQueue.addTask(taskType, typedRequest);
        LegoLambdaTaskType executorType = LegoLambdaTaskType.P0;
        ExecutorService executor = MainHandlerProvider3.executorFor(executorType);
        P0RunTask runTask = new P0RunTask(this.request);
        executor.execute(runTask);
    }

    @Override
    public final void run() {
        String traceName = "ReqP0Trigger@724b.commit$1";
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
