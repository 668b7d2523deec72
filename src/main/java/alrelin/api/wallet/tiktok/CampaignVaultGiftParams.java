package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * giftId is an int here, while VaultGift.giftId is a long.
 */
public final class CampaignVaultGiftParams {
  @_0Cdb("gift_id")
  public int giftId;
}
