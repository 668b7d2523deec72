/*
 * Listener for purchase stages; success and finish receive an IapProductBuyResult, while start and
 * cancel receive nothing.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.IapProductBuyResult;

public interface BuyResultCallback {
   void onBuyCancel();

   void onBuyFinished(IapProductBuyResult result);

   void onBuyStart();

   void onBuySuccess(IapProductBuyResult result);
}
