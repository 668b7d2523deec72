package alrelin.api.anchor;

import X._0Cdb;

public final class GetCampaignMainPageResponse {
   @_0Cdb("data")
   public Data data;

   /**
    * All six section objects start null and campaignStatus starts at 0, so check each section
    * separately.
    */
   public static final class Data {
      @_0Cdb("header")
      public HeaderInfo header;
      @_0Cdb("share_panel")
      public SharePanel sharePanel;
      @_0Cdb("weekly_task")
      public WeeklyTaskInfo weeklyTask;
      @_0Cdb("creators_ranking")
      public CreatorsRankingInfo creatorsRanking;
      @_0Cdb("weekly_rewards")
      public WeeklyRewardsInfo weeklyRewards;
      @_0Cdb("winner_popup")
      public WinnerPopupInfo winnerPopup;
      @_0Cdb("campaign_status")
      public int campaignStatus;
   }
}
