/*
 * Response model of a campaign info query: data holds four lists, of CampaignInfo, PopupInfo,
 * TaskItem and VoucherItem, each starting empty. Campaign entries carry times, status codes, an
 * extra string map and recommended users. Tasks and vouchers may each reference a BizSource and a
 * ClaimRuleV2, and vouchers add cashback, referral code and display text blocks. Nested classes
 * are static, so each can be built and read without an outer instance.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CampaignInfoResult {
  @_0Cdb("data")
  public CampaignInfoData data;

  /**
   * One campaign, with start and end times as longs and two integer codes: a campaign-wide status
   * and a separate per-user status.
   */
  public static final class CampaignInfo {
    @_0Cdb("campaign_end_time")
    public long campaignEndTime;

    @_0Cdb("campaign_id")
    public String campaignId = "";

    @_0Cdb("campaign_name")
    public String campaignName = "";

    @_0Cdb("campaign_start_time")
    public long campaignStartTime;

    @_0Cdb("campaign_status")
    public int campaignStatus;

    /**
     * The extra map starts as an empty LinkedHashMap, so entries added locally keep their
     * insertion order.
     */
    @_0Cdb("extra")
    public Map<String, String> extra = new LinkedHashMap<>();

    @_0Cdb("recommended_users")
    public List<UserDetails> recommendedUsers = new ArrayList<>();

    @_0Cdb("user_campaign_status")
    public int userCampaignStatus;
  }

  public static final class CampaignInfoData {
    @_0Cdb("campaign_list")
    public List<CampaignInfo> campaignList = new ArrayList<>();

    @_0Cdb("popup_list")
    public List<PopupInfo> popupList = new ArrayList<>();

    @_0Cdb("task_list")
    public List<TaskItem> taskList = new ArrayList<>();

    @_0Cdb("voucher_list")
    public List<VoucherItem> voucherList = new ArrayList<>();
  }

  /**
   * Popup payload kept as one raw string in data, not split into fields here.
   */
  public static final class PopupInfo {
    @_0Cdb("data")
    public String data = "";
  }

  /**
   * One task entry. The raw data string, optional metadata, claim rule and two ImageUrlConfig
   * icons travel together, and the cashback amount is a string.
   */
  public static final class TaskItem {
    @_0Cdb("biz_source")
    public BizSource bizSource;

    @_0Cdb("campaign_meta_data")
    public CampaignMetaData campaignMetaData;

    @_0Cdb("claim_rule_v2")
    public ClaimRuleV2 claimRuleV2;

    @_0Cdb("data")
    public String data = "";

    @_0Cdb("is_always_applied")
    public boolean isAlwaysApplied;

    @_0Cdb("is_not_auto_selectable")
    public boolean isNotAutoSelectable;

    @_0Cdb("reward_image_url_config")
    public ImageUrlConfig rewardImageUrlConfig;

    @_0Cdb("selected_reward_claimable_icon")
    public ImageUrlConfig selectedRewardClaimableIcon;

    @_0Cdb("selected_reward_claimable_text")
    public String selectedRewardClaimableText = "";

    @_0Cdb("task_category")
    public int taskCategory;

    @_0Cdb("task_expiry_time")
    public long taskExpiryTime;

    @_0Cdb("task_id")
    public String taskId = "";

    @_0Cdb("task_title")
    public String taskTitle = "";

    @_0Cdb("voucher_cashback_amount")
    public String voucherCashbackAmount = "";
  }

  public static final class VoucherItem {
    @_0Cdb("biz_source")
    public BizSource bizSource;

    @_0Cdb("campaign_id")
    public String campaignId = "";

    @_0Cdb("cashback_info")
    public CashbackInfo cashbackInfo;

    /**
     * A voucher keeps both an integer claim_rule and an optional ClaimRuleV2 object as separate
     * fields, with no link between them in this class.
     */
    @_0Cdb("claim_rule")
    public int claimRule;

    @_0Cdb("claim_rule_v2")
    public ClaimRuleV2 claimRuleV2;

    @_0Cdb("expire_timestamp")
    public long expireTimestamp;

    @_0Cdb("is_not_auto_selectable")
    public boolean isNotAutoSelectable;

    @_0Cdb("lock_expiry_unix")
    public long lockExpiryUnix;

    /**
     * Minimum and maximum order sizes are long coin counts, each zero until set.
     */
    @_0Cdb("max_order_coins_amount")
    public long maxOrderCoinsAmount;

    @_0Cdb("min_order_coins_amount")
    public long minOrderCoinsAmount;

    @_0Cdb("referral_code_info")
    public ReferralCodeInfo referralCodeInfo;

    @_0Cdb("reward_detail")
    public String rewardDetail = "";

    @_0Cdb("voucher_starling_content")
    public VoucherStarlingContent voucherStarlingContent;

    @_0Cdb("voucher_status")
    public int voucherStatus;

    @_0Cdb("voucher_template_id")
    public String voucherTemplateId = "";

    @_0Cdb("voucher_token")
    public String voucherToken = "";

    @_0Cdb("voucher_type")
    public int voucherType;

    /**
     * Cashback settings: a percentage per channel, tier lists keyed by currency, USD amounts keyed
     * by a long diamond id, a maximum USD amount as a string, a show flag and a conversion rate.
     */
    public static final class CashbackInfo {
      @_0Cdb("cashback_percentage")
      public CashbackPercentage cashbackPercentage;

      @_0Cdb("currency_to_cashback_tiers")
      public Map<String, CashbackTiers> currencyToCashbackTiers = new LinkedHashMap<>();

      @_0Cdb("diamond_id_to_cashback_usd_amt")
      public Map<Long, String> diamondIdToCashbackUsdAmt = new LinkedHashMap<>();

      @_0Cdb("max_cashback_usd_amt")
      public String maxCashbackUsdAmt = "";

      @_0Cdb("show_cashback")
      public boolean showCashback;

      @_0Cdb("usd_conversion_rate")
      public USDConversionRate usdConversionRate;

      public static final class CashbackPercentage {
        @_0Cdb("iap")
        public String iap = "";

        @_0Cdb("webapp")
        public String webapp = "";
      }

      /**
       * The conversion rate arrives as two ints, rate and rate_decimal_position, with no
       * floating-point field.
       */
      public static final class USDConversionRate {
        @_0Cdb("rate")
        public int rate;

        @_0Cdb("rate_decimal_position")
        public int rateDecimalPosition;
      }

      /**
       * Tier lists per channel, iap and webapp, matching the two strings in CashbackPercentage.
       */
      public static final class CashbackTiers {
        @_0Cdb("iap")
        public List<FixedCashbackAmount> iap = new ArrayList<>();

        @_0Cdb("webapp")
        public List<FixedCashbackAmount> webapp = new ArrayList<>();
      }

      /**
       * One tier: a string cashback amount paired with a MinLocalSpend object.
       */
      public static final class FixedCashbackAmount {
        @_0Cdb("cashback_amt")
        public String cashbackAmt = "";

        @_0Cdb("min_local_spend")
        public MinLocalSpend minLocalSpend;
      }
    }

    /**
     * Referral code display settings as three flags next to the code string.
     */
    public static final class ReferralCodeInfo {
      @_0Cdb("is_default_code")
      public boolean isDefaultCode;

      @_0Cdb("is_display")
      public boolean isDisplay;

      @_0Cdb("is_editable")
      public boolean isEditable;

      @_0Cdb("referral_code")
      public String referralCode = "";
    }

    /**
     * Voucher text fields as strings plus a list of tag strings, all empty by default.
     */
    public static final class VoucherStarlingContent {
      @_0Cdb("discount_amount")
      public String discountAmount = "";

      @_0Cdb("max_amount")
      public String maxAmount = "";

      @_0Cdb("min_amount")
      public String minAmount = "";

      @_0Cdb("terms_and_conditions")
      public String termsAndConditions = "";

      @_0Cdb("validity_period")
      public String validityPeriod = "";

      @_0Cdb("voucher_applied")
      public String voucherApplied = "";

      @_0Cdb("voucher_tags")
      public List<String> voucherTags = new ArrayList<>();
    }
  }
}
