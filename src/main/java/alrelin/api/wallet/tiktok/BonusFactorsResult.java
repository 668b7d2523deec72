/*
 * Response for bonus factors. Its data starts null and carries two description strings plus
 * GoLiveDays and TotalViewers objects for valid go-live days and total viewers.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

public final class BonusFactorsResult {
  @_0Cdb("data")
  public BonusFactorsData data;

  public static final class BonusFactorsData {
    @_0Cdb("bonus_ratio_period_description")
    public String bonusRatioPeriodDescription = "";

    @_0Cdb("data_reset_description")
    public String dataResetDescription = "";

    @_0Cdb("valid_go_live_days")
    public GoLiveDays validGoLiveDays;

    @_0Cdb("valid_total_viewers")
    public TotalViewers validTotalViewers;
  }
}
