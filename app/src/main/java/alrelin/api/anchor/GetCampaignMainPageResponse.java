/*
 * Gson response wrapper grouping the page's sections: header, share panel, weekly task, creators
 * ranking, weekly rewards, winner popup and an int campaign_status.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


public final class GetCampaignMainPageResponse {
   @SerializedName("data")
   public Data data;

   public static final class Data {
      /**
       * Each section object has no default and stays null when its key is missing, so callers
       * check it before use.
       */
      @SerializedName("header")
      public HeaderInfo header;
      @SerializedName("share_panel")
      public SharePanel sharePanel;
      @SerializedName("weekly_task")
      public WeeklyTaskInfo weeklyTask;
      @SerializedName("creators_ranking")
      public CreatorsRankingInfo creatorsRanking;
      @SerializedName("weekly_rewards")
      public WeeklyRewardsInfo weeklyRewards;
      @SerializedName("winner_popup")
      public WinnerPopupInfo winnerPopup;
      @SerializedName("campaign_status")
      public int campaignStatus;
   }
}
