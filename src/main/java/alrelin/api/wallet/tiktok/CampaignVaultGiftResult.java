package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class CampaignVaultGiftResult {
  @_0Cdb("data")
  public CampaignVaultGiftData data;

  public static final class CampaignVaultGiftData {
    @_0Cdb("gifts")
    public List<VaultGift> gifts = new ArrayList<>();

    @_0Cdb("is_eligible")
    public boolean isEligible;
  }

  /**
   * giftId is a long here but an int in CampaignVaultGiftParams, so passing it back needs a
   * narrowing cast.
   */
  public static final class VaultGift {
    /**
     * booster starts null, so check it before reading its multiplier or unlock distance.
     */
    @_0Cdb("booster")
    public Booster booster;

    @_0Cdb("gift_icon_uri")
    public String giftIconUri = "";

    @_0Cdb("gift_id")
    public long giftId;

    @_0Cdb("gift_level")
    public long giftLevel;

    @_0Cdb("is_selected")
    public boolean isSelected;

    @_0Cdb("is_unlock")
    public boolean isUnlock;

    @_0Cdb("shop_end_time")
    public long shopEndTime;

    @_0Cdb("shop_start_time")
    public long shopStartTime;

    @_0Cdb("total_coins")
    public long totalCoins;

    @_0Cdb("unlock_distance")
    public long unlockDistance;

    @_0Cdb("vault_schema_url")
    public String vaultSchemaUrl = "";
  }
}
