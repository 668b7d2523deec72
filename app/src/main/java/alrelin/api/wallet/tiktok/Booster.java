/*
 * Gson model of a multiplier and an unlock distance after boosting, nested in
 * CampaignVaultGiftResult.VaultGift.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class Booster {
  @SerializedName("multiplier_value")
  public long multiplierValue;

  @SerializedName("unlock_distance_after_boost")
  public long unlockDistanceAfterBoost;
}
