/*
 * Publish task of type AIGC_AUTH that holds an edit model and a check flag. On run, it passes the
 * AI task service, itself and the callback to a coroutine started on the IO dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AITaskService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AigcAuthTask extends PublishTask2 {
    public final VideoPublishEditModel model;
    public final boolean needsCheck;

    @Override
    public final TaskType10 getTaskType() {
        return TaskType10.AIGC_AUTH;
    }

    @Override
    public final void run(TaskContext3 context, TaskCallback3 callback) {
        AITaskService taskService = AIKitServices.INSTANCE.getTaskService();
        // run returns right after launching. The callback goes to the launched work, so any
        // outcome reaches it from there and not from run itself.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, new AIGCAuthTaskExecute(taskService, this, callback, null), 3);
    }

    public AigcAuthTask(VideoPublishEditModel videoPublishEditModel, boolean needsCheck) {
        this.model = videoPublishEditModel;
        this.needsCheck = needsCheck;
    }
}
