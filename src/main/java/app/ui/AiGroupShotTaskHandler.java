/*
 * Shared INSTANCE that forwards saving, task time lookups and task message checks to one
 * TaskIndexTracker built with the AI group shot tracker config, and adds no logic of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;

public final class AiGroupShotTaskHandler implements TaskStatusStore2 {
    public static final AiGroupShotTaskHandler INSTANCE = new AiGroupShotTaskHandler();

    /**
     * Each handler object builds its own tracker, and every interface call reaches that one
     * tracker.
     */
    public final TaskIndexTracker taskTimeStore = new TaskIndexTracker(TaskTrackerConfig.AI_GROUP_SHOT);

    @Override
    public final void save(long time, String taskId) {
        this.taskTimeStore.save(time, taskId);
    }

    @Override
    public final boolean isTaskMessage(Message2 message, BaseInteractiveTaskTemplate baseInteractiveTaskTemplate) {
        return this.taskTimeStore.isTaskMessage(message, baseInteractiveTaskTemplate);
    }

    @Override
    public final long getTaskTime(String taskId) {
        return this.taskTimeStore.getTaskTime(taskId);
    }
}
