/*
 * Gson response wrapper for creator live rewards; data is null when its key is absent. The nested
 * data pairs a live reward block of amount, currency and maximum percentage with a weekly bonus
 * block of amount, currency, percentage, maximum percentage and tip. It also holds a diamond
 * count, start and end dates as longs, and three boolean flags for periodic payout and what to
 * show.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class CreatorCenterLiveRewardsResult {
  @SerializedName("data")
  public CreatorCenterLiveRewardsData data;

  public static final class CreatorCenterLiveRewardsData {
    @SerializedName("bonus_ratio_period_description")
    public String bonusRatioPeriodDescription = "";

    @SerializedName("diamonds")
    public long diamonds;

    @SerializedName("end_date")
    public long endDate;

    @SerializedName("is_periodic_payout")
    public boolean isPeriodicPayout;

    /**
     * Amounts and percentages are kept as strings, so any arithmetic on them needs explicit
     * parsing first.
     */
    @SerializedName("live_reward_amount")
    public String liveRewardAmount = "";

    @SerializedName("live_reward_currency")
    public String liveRewardCurrency = "";

    @SerializedName("live_reward_max_percentage")
    public String liveRewardMaxPercentage = "";

    @SerializedName("show_penetration_ui")
    public boolean showPenetrationUi;

    @SerializedName("show_policy_upgrade")
    public boolean showPolicyUpgrade;

    @SerializedName("start_date")
    public long startDate;

    @SerializedName("weekly_bonus_amount")
    public String weeklyBonusAmount = "";

    @SerializedName("weekly_bonus_currency")
    public String weeklyBonusCurrency = "";

    @SerializedName("weekly_bonus_max_percentage")
    public String weeklyBonusMaxPercentage = "";

    @SerializedName("weekly_bonus_percentage")
    public String weeklyBonusPercentage = "";

    @SerializedName("weekly_bonus_tip")
    public String weeklyBonusTip = "";
  }
}
