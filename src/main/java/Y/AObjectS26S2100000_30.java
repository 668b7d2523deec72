/*
 * Defers a wallet API request until invoked, choosing by kind between exchange info (0) and UG
 * balance info (1); any other kind returns null. When the tracking setting is on, the header
 * variant sends headerKey and headerValue; otherwise both are ignored.
 */
package Y;

import com.bytedance.android.live.wallet.data.api.IWalletApi;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletApiTrackingSetting;

import kotlin.jvm.functions.Function0;

public class AObjectS26S2100000_30 implements Function0 {
  public final int kind;
  public Object api;
  public String headerKey;
  public String headerValue;

  public AObjectS26S2100000_30(IWalletApi iWalletApi, String str, String str2, int kind) {
    this.kind = kind;
    this.api = iWalletApi;
    this.headerKey = str;
    this.headerValue = str2;
  }

  public static final Object invokeExchangeInfo(AObjectS26S2100000_30 self) {
    // The setting is read on each invoke, not at construction, so a change applies to the next
    // call.
    if (LiveWalletApiTrackingSetting.INSTANCE.getValue()) {
      return ((IWalletApi) self.api).getExchangeInfoWithHeader(self.headerKey, self.headerValue);
    }
    return ((IWalletApi) self.api).getExchangeInfo();
  }

  public static final Object invokeUgBalanceInfo(AObjectS26S2100000_30 self) {
    if (LiveWalletApiTrackingSetting.INSTANCE.getValue()) {
      // The argument 1 is passed unchanged to both the header and plain variants.
      return ((IWalletApi) self.api).getUGBalanceInfoWithHeader(self.headerKey, self.headerValue, 1);
    }
    return ((IWalletApi) self.api).getUGBalanceInfo(1);
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return invokeExchangeInfo(this);
      case 1:
        return invokeUgBalanceInfo(this);
      default:
        return null;
    }
  }
}
