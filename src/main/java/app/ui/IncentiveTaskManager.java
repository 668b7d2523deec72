/*
 * Contract for a source of incentive tasks. It answers queries for the current, next, next-day and
 * by-id tasks, plus readiness, activity and claim state, and offers operations to claim rewards,
 * update task status and report progress or events.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import java.util.List;

import X._03KS;

public interface IncentiveTaskManager {
    boolean canClaim(TaskWrapper2 taskWrapper2);

    /**
     * The continuation parameter is bounded to Boolean, so the claim outcome is a Boolean passed
     * back through it.
     */
    Object claimReward(TaskType10 taskType10, int i, int i2, String str, String str2, boolean z, _03KS<? super Boolean> continuation);

    List<TaskWrapper2> getNextDayTasks();

    TaskWrapper2 getNextTask();

    TaskWrapper2 getTaskById(int i);

    List<TaskInfo> getTaskModels();

    boolean hasNextDayTasks();

    boolean isActive();

    boolean isClaimable();

    boolean isReady();

    boolean isTaskDone(int i);

    boolean isTaskRunning();

    TaskWrapper2 getCurrentTask();

    List<TaskWrapper2> getTasks();

    List<Long> getTaskIds();

    TaskInfoResponse.Data getTaskData();

    Object updateTaskStatus(TaskWrapper2 taskWrapper, long j, _03KS<? super Boolean> continuation);

    void reportEvent(int i, int i2, String str, String str2);

    void reportTaskProgress(String businessId, long points, int taskId, Callback26 callback);
}
