/*
 * Turns a marketplace create-order response into a purchase request: apply casts its input, wraps
 * it in a ProfileAigcApplyDispatcher and returns what PurchaseManager.createRequest builds. One
 * stateless INSTANCE serves every call.
 */
package app.ui;

import Y.ProfileAigcApplyDispatcher;

import com.ss.android.ugc.aweme.payment.MarketplaceCreateOrderResponse;

import X._0jwL;

public final class MarketplaceOrderMapper<T, R> implements _0jwL {
   public static final MarketplaceOrderMapper INSTANCE = new MarketplaceOrderMapper<>();

   @Override
   public final Object apply(Object it) {
      MarketplaceCreateOrderResponse response = (MarketplaceCreateOrderResponse) it;
      return PurchaseManager.INSTANCE.createRequest(new ProfileAigcApplyDispatcher(response, 7));
   }
}
