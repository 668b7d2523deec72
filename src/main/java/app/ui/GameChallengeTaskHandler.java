/*
 * Shared INSTANCE that routes saving, task time lookups and task message checks to one
 * TaskIndexTracker built with the game challenge config; apart from that config it matches
 * AiGroupShotTaskHandler.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;

public final class GameChallengeTaskHandler implements TaskStatusStore2 {
    /**
     * Each handler object builds its own tracker when it is constructed.
     */
    public final TaskIndexTracker taskTimeStore = new TaskIndexTracker(TaskTrackerConfig.GAME_CHALLENGE);

    public static final GameChallengeTaskHandler INSTANCE = new GameChallengeTaskHandler();


    @Override
    public final boolean isTaskMessage(Message2 message, BaseInteractiveTaskTemplate baseInteractiveTaskTemplate) {
        return taskTimeStore.isTaskMessage(message, baseInteractiveTaskTemplate);
    }

    @Override
    public final long getTaskTime(String taskId) {
        return taskTimeStore.getTaskTime(taskId);
    }



    @Override
    public final void save(long time, String taskId) {
        taskTimeStore.save(time, taskId);
    }
}
