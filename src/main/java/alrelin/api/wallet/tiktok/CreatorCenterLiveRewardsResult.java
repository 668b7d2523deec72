package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * data starts null. Check it before reading any reward field.
 */
public final class CreatorCenterLiveRewardsResult {
  @_0Cdb("data")
  public CreatorCenterLiveRewardsData data;

  /**
   * Amounts and percentages are strings. diamonds, startDate and endDate are longs that read as 0
   * when unset.
   */
  public static final class CreatorCenterLiveRewardsData {
    @_0Cdb("bonus_ratio_period_description")
    public String bonusRatioPeriodDescription = "";

    @_0Cdb("diamonds")
    public long diamonds;

    @_0Cdb("end_date")
    public long endDate;

    @_0Cdb("is_periodic_payout")
    public boolean isPeriodicPayout;

    @_0Cdb("live_reward_amount")
    public String liveRewardAmount = "";

    @_0Cdb("live_reward_currency")
    public String liveRewardCurrency = "";

    @_0Cdb("live_reward_max_percentage")
    public String liveRewardMaxPercentage = "";

    /**
     * Both display flags read as false when unset.
     */
    @_0Cdb("show_penetration_ui")
    public boolean showPenetrationUi;

    @_0Cdb("show_policy_upgrade")
    public boolean showPolicyUpgrade;

    @_0Cdb("start_date")
    public long startDate;

    @_0Cdb("weekly_bonus_amount")
    public String weeklyBonusAmount = "";

    @_0Cdb("weekly_bonus_currency")
    public String weeklyBonusCurrency = "";

    @_0Cdb("weekly_bonus_max_percentage")
    public String weeklyBonusMaxPercentage = "";

    @_0Cdb("weekly_bonus_percentage")
    public String weeklyBonusPercentage = "";

    @_0Cdb("weekly_bonus_tip")
    public String weeklyBonusTip = "";
  }
}
