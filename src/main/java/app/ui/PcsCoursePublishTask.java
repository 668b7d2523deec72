/*
 * Runnable for one PCS course publish that the scheduler runs on its serial executor. run reports
 * START_PUBLISH with the current pending queue size, then executes the publish task with a
 * PcsCoursePublishListener bound to this task. When that listener finishes, it promotes the next
 * pending task. The constructor builds the underlying PublishTask from the model, a fresh params
 * holder, the executor and the publish id.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.concurrent.ExecutorService;

/**
 * One queued PCS course publish: the publish task, its executor, the caller's
 * callback and the publish id.
 */
public final class PcsCoursePublishTask implements Runnable {

    public final ExecutorService executorService;
    public final PublishCallback4 callback;
    public final String publishId;
    public final PublishTask publishTask;

    @Override
    public final void run() {
        TraceLogger.begin(
                "PcsCourseVideoPublishScheduler$PcsCoursePublishTask@ea2e.run");
        try {
            // The listener forwards events to this task's callback and uses publishId to drop the
            // stored model on finish.
            PcsCoursePublishListener listener = new PcsCoursePublishListener(this);
            PublishMonitor monitor = PublishMonitor.INSTANCE;
            PublishMonitorEvent event = PublishMonitorEvent.START_PUBLISH;
            PcsCourseVideoPublishScheduler.INSTANCE.getClass();
            int size = PcsCourseVideoPublishScheduler.pendingQueue.size();
            monitor.getClass();
            PublishMonitor.report(event, null, null, null, null, size);
            this.publishTask.execute(listener);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter does not handle are rethrown, which skips the
            // TraceLogger end call below.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end(
                "PcsCourseVideoPublishScheduler$PcsCoursePublishTask@ea2e.run");
    }

    public PcsCoursePublishTask(PublishModel publishModel, ExecutorService executorService,
                                PublishProgressReporter progressReporter, String publishId) {
        this.executorService = executorService;
        // The progress reporter is stored as the PublishCallback4 the listener forwards progress,
        // stage and finish events to.
        this.callback = progressReporter;
        this.publishId = publishId;
        this.publishTask = new PublishTask(publishModel, new PublishParamsHolder(), executorService, publishId);
    }
}
