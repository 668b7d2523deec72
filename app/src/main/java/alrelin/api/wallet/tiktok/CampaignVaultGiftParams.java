/*
 * Gson request body with one int gift id, narrower than the long gift_id stored in VaultGift.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class CampaignVaultGiftParams {
  @SerializedName("gift_id")
  public int giftId;
}
