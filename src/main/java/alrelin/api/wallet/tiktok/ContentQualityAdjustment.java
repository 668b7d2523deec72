package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

/**
 * Amount and percentage are strings, not numbers. Every string starts empty and descriptionLinks
 * starts as an empty list.
 */
public final class ContentQualityAdjustment {
  @_0Cdb("amount")
  public String amount = "";

  @_0Cdb("currency")
  public String currency = "";

  @_0Cdb("description")
  public String description = "";

  @_0Cdb("description_links")
  public List<String> descriptionLinks = new ArrayList<>();

  @_0Cdb("percentage_deducted")
  public String percentageDeducted = "";

  @_0Cdb("schema")
  public String schema = "";

  /**
   * Reads as false when unset.
   */
  @_0Cdb("show_weekly_recap_tip")
  public boolean showWeeklyRecapTip;

  @_0Cdb("weekly_recap_description")
  public String weeklyRecapDescription = "";

  @_0Cdb("weekly_recap_schema")
  public String weeklyRecapSchema = "";

  @_0Cdb("weekly_recap_tip")
  public String weeklyRecapTip = "";
}
