/*
 * Billing-event sink in which only initialisation and region changes do anything; every other
 * callback is empty. A finished init stores in the shared IapInitializer.purchaseAvailable flag
 * whether purchases can be made. A Google region change, while the upload setting is on, installs
 * on the IAP service a new EclUploadCallback that carries the new country code.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletGoogleECLStatusUploadSetting;

import java.util.List;

public final class GoogleEclCallbacks implements BillingResult {
   @Override
   public final void onReady(boolean isReady) {
   }

   @Override
   public final void onInitResult(ChannelType5 channel, IapResult3 result) {
      // A null result counts as unavailable.
      IapInitializer.purchaseAvailable = result != null && result.isSuccess();
   }

   @Override
   public final void onQuery(ChannelType5 channel, IapResult3 result, List detailList) {
   }

   @Override
   public final void onConsume(IapResult3 result, List consumeResultList) {
   }

   @Override
   public final void onRestore(IapResult3 result, RequestInfo4 requestInfo) {
   }

   @Override
   public final void onProducts(IapResult3 result, List productList) {
   }

   @Override
   public final void onPurchase(IapResult3 result, RequestInfo4 requestInfo) {
   }

   @Override
   public final void onRegionChanged(ChannelType5 channel, String countryCode) {
      // Other channels, or the setting being off, leave the service's listener as it is.
      if (channel == ChannelType5.GOOGLE) {
         if (LiveWalletGoogleECLStatusUploadSetting.INSTANCE.getValue()) {
            ((PayBridge) ServiceLocator26.getService(IapService.class)).setListener(new EclUploadCallback(countryCode));
         }
      }
   }

   @Override
   public final void onStart() {
   }
}
