/*
 * Response wrapper whose data holds an AnchorExpireAndNoReceiveRewardTask, an
 * AnchorUnusedRewardsInfo, and daily and weekly lists of AnchorGrowTaskListItem, keyed by _0Cdb.
 */
package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowTaskListItem;

public final class GetAnchorTaskListResponse {

   @_0Cdb("data")
   public Data data;

   public static final class Data {
      @_0Cdb("no_receive_reward_task")
      public AnchorExpireAndNoReceiveRewardTask noReceiveRewardTask;
      @_0Cdb("unused_rewards")
      public AnchorUnusedRewardsInfo unusedRewards;
      /**
       * Both task lists start empty on a new instance; the two object fields above start null.
       */
      @_0Cdb("daily_task")
      public List<AnchorGrowTaskListItem> dailyTask = new ArrayList<>();
      @_0Cdb("weekly_task")
      public List<AnchorGrowTaskListItem> weeklyTask = new ArrayList<>();
   }
}
