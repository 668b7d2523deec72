/*
 * Gson model of a vault gift response: data holds an eligibility flag and a list of gifts. Each
 * VaultGift combines an icon URI and schema URL, unlock and selection flags, shop start and end
 * times, a level, coin total and unlock distance as longs, and an optional Booster. Object fields
 * such as data and booster stay null when absent, while lists and strings start empty.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CampaignVaultGiftResult {
  @SerializedName("data")
  public CampaignVaultGiftData data;

  public static final class CampaignVaultGiftData {
    @SerializedName("gifts")
    public List<VaultGift> gifts = new ArrayList<>();

    @SerializedName("is_eligible")
    public boolean isEligible;
  }

  public static final class VaultGift {
    @SerializedName("booster")
    public Booster booster;

    @SerializedName("gift_icon_uri")
    public String giftIconUri = "";

    @SerializedName("gift_id")
    public long giftId;

    @SerializedName("gift_level")
    public long giftLevel;

    @SerializedName("is_selected")
    public boolean isSelected;

    @SerializedName("is_unlock")
    public boolean isUnlock;

    @SerializedName("shop_end_time")
    public long shopEndTime;

    @SerializedName("shop_start_time")
    public long shopStartTime;

    @SerializedName("total_coins")
    public long totalCoins;

    @SerializedName("unlock_distance")
    public long unlockDistance;

    @SerializedName("vault_schema_url")
    public String vaultSchemaUrl = "";
  }
}
