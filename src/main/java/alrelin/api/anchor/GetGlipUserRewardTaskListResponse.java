/*
 * FieldKey response model for one page of reward tasks: a has_more flag and the task reward list.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.ArrayList;
import java.util.List;

public final class GetGlipUserRewardTaskListResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        @FieldKey("has_more") public boolean hasMore;
        /**
         * Starts as an empty list; has_more tells whether another page follows.
         */
        @FieldKey("task_reward_list") public List<UserTaskReward> taskRewardList = new ArrayList<>();
    }
}
