/*
 * Reports whether the task picked by ListUtils10.firstItem from a response has status 3; any null
 * along the way counts as not completed.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.network.AIGCTask;
import com.ss.android.ugc.aweme.socialavatar.network.AIGCTaskResponse;

import java.util.List;

public final class AIGCTaskStatusChecker {
    public static final boolean isTaskCompleted(AIGCTaskResponse response) {
        AIGCTask firstItem;
        List<AIGCTask> taskStatusList = response.getTaskStatusList();
        if (taskStatusList == null || (firstItem = ListUtils10.firstItem(taskStatusList)) == null) {
            return false;
        }
        Integer status = firstItem.getStatus();
        // Status 3 returns true, while 2 or a null status returns false.
        if (status == null || status.intValue() != 3) {
            return false;
        }
        return true;
    }
}
