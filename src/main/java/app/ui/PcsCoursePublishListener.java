package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

/**
 * Forwards publish events to the task's callback and, when a task finishes,
 * starts the next pending one.
 */
public final class PcsCoursePublishListener extends PublishCallbackBase {

    public final PcsCoursePublishTask task;

    public PcsCoursePublishListener(PcsCoursePublishTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onProgress(int progress, Object data) {
        task.callback.onProgress(progress, data);
    }

    @Override
    public final void onFinish(PublishCancelInfo result, Object data, PublishModel model) {
        // The caller's callback runs before the lock is taken, so it still sees this task as
        // runningTask.
        task.callback.onFinish(result, data, model);
        synchronized ("lock") {
            // reset scheduler's view of the running task
            PcsCourseVideoPublishScheduler.runningTask = null;
            // failed tasks stay stored so they can be restarted
            if (!(result instanceof PublishFailure)) {
                PcsCourseVideoPublishScheduler.publishModels.remove(task.publishId);
            }
            // promote the next pending task, if any
            PcsCourseVideoPublishScheduler.runningTask = PcsCourseVideoPublishScheduler.pendingQueue.poll();
            if (PcsCourseVideoPublishScheduler.runningTask != null) {
                PcsCourseVideoPublishScheduler.executor.execute(PcsCourseVideoPublishScheduler.runningTask);
            }
        }
    }

    @Override
    public final void onStageUpdate(String stageName, PublishStage stage, Object data) {
        task.callback.onStageUpdate(stageName, stage, data);
    }
}
