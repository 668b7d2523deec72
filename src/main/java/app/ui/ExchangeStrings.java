/*
 * Formats starling exchange text from string resources; the tip and count methods switch resources
 * on LiveWalletExchangeUseNewStarlingSetting, while the message method uses a single resource.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletExchangeUseNewStarlingSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class ExchangeStrings {

  public static final int NEW_STARLING_FLAG_DISABLE = 0;

  public static String getStarlingTip(String giftName) {
    if (LiveWalletExchangeUseNewStarlingSetting.INSTANCE.isEnable()) {
      // With the setting enabled, the new resource is used; both branches take the gift name as
      // the only format argument.
      return LazilyKt.getStringFormatted(R.string.v67, giftName);
    } else {
      return LazilyKt.getStringFormatted(R.string.nup, giftName);
    }
  }

  public static String getStarlingMessage(String giftName, String dynamicSuffix) {
    return LazilyKt.getStringFormatted(R.string.v6j, giftName, dynamicSuffix);
  }

  public static String getStarlingCountTip(long starlingNumber, String giftName, String dynamicSuffix) {
    if (LiveWalletExchangeUseNewStarlingSetting.INSTANCE.isEnable()) {
      // starlingNumber is cast to int for both the plural selector and the first format argument,
      // so values beyond int range wrap; the other branch passes the long as is.
      return LazilyKt.getQuantityStringFormatted(R.plurals.u8, (int)starlingNumber, (int)starlingNumber, giftName, dynamicSuffix);
    } else {
      return LazilyKt.getStringFormatted(R.string.nuo, starlingNumber, giftName, dynamicSuffix);
    }
  }
}
