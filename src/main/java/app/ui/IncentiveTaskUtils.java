/*
 * Helpers over incentive task trees: a feature check that reads the host context and a setting, a
 * recursive test for a live in-progress path, and a reward total taken from the TaskInfo held in a
 * task's data.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.RewardProcess;
import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskNewArchSettings;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.ArrayList;
import java.util.List;

public final class IncentiveTaskUtils {
    public static final boolean isNewArchEnabled() {
        // True whenever the host is not in coin mode; in coin mode, only
        // LiveIncentiveTaskNewArchSettings decides.
        return !((IHostAppContext) ServiceLocator.get(IHostAppContext.class)).isCoin()
                || LiveIncentiveTaskNewArchSettings.INSTANCE.isEnable();
    }

    /**
     * A leaf counts when it is in progress. A parent counts only if it is in progress and some
     * child subtree also counts, so an in-progress parent whose only child is expired returns
     * false.
     */
    public static final boolean isInProgressTree(BaseIncentiveTask incentiveNode) {
        if (incentiveNode.getStatus() != TaskStatus.TASK_IN_PROGRESS) {
            return false;
        }
        List<BaseIncentiveTask> subTasks = incentiveNode.subTasks;
        if (subTasks.isEmpty()) {
            return true;
        }
        // with sub tasks, at least one sub tree has to be in progress as well
        for (BaseIncentiveTask currentTask : subTasks) {
            if (isInProgressTree(currentTask)) {
                return true;
            }
        }
        return false;
    }

    /**
     * task.data must hold a TaskInfo. With a non-empty reward list this sums, each cast to int,
     * the entries whose rewardType matches, with null matching all. For rewards (1,10) and (2,5),
     * type 2 gives 5, null gives 15 and type 3 gives 0, not the fallback. Only an empty list falls
     * back to taskInfo.rewardAmount.
     */
    public static final int getRewardAmount(BaseIncentiveTask task, Integer rewardType) {
        TaskInfo taskInfo = (TaskInfo) task.data;
        List<RewardProcess> rewardList = taskInfo.rewardList;
        if (!rewardList.isEmpty()) {
            List<RewardProcess> arrayList = new ArrayList<>();
            for (Object next : rewardList) {
                RewardProcess rewardProcess = (RewardProcess) next;
                if (rewardType == null || rewardProcess.rewardType == rewardType.intValue()) {
                    arrayList.add(rewardProcess);
                }
            }
            List<RewardProcess> list = arrayList;
            int i = 0;
            for (RewardProcess rewardProcess2 : list) {
                i += (int) rewardProcess2.rewardAmount;
            }
            return i;
        }
        return (int) taskInfo.rewardAmount;
    }
}
