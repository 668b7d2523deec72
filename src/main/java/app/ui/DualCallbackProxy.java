/*
 * Splits one combined callback into two delegates. Every onQuery method forwards its argument to
 * queryCallback, and every onBuy method forwards its argument to buyCallback. Either delegate may
 * be null, and that side's events are then dropped without error. Each method reads the field into
 * a local before the null check, so the check and the call use the same reference.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.IapProductBuyResult;
import com.bytedance.android.live.wallet.model.IapProductGetResult;

public final class DualCallbackProxy implements CombinedCallback {
   public final ProductQueryCallback queryCallback;
   public final BuyResultCallback buyCallback;

   @Override
   public void onBuyCancel() {
      BuyResultCallback callback = this.buyCallback;
      if (callback != null) {
         callback.onBuyCancel();
      }

   }

   @Override
   public void onQueryCancel() {
      ProductQueryCallback callback = this.queryCallback;
      if (callback != null) {
         callback.onQueryCancel();
      }

   }

   @Override
   public void onQueryStart() {
      ProductQueryCallback callback = this.queryCallback;
      if (callback != null) {
         callback.onQueryStart();
      }

   }

   @Override
   public void onBuyStart() {
      BuyResultCallback callback = this.buyCallback;
      if (callback != null) {
         callback.onBuyStart();
      }

   }

   @Override
   public void onBuySuccess(IapProductBuyResult buyResult) {
      BuyResultCallback callback = this.buyCallback;
      if (callback != null) {
         callback.onBuySuccess(buyResult);
      }

   }

   @Override
   public void onQuerySuccess(IapProductGetResult getResult) {
      ProductQueryCallback callback = this.queryCallback;
      if (callback != null) {
         callback.onQuerySuccess(getResult);
      }

   }

   @Override
   public void onBuyFinished(IapProductBuyResult buyResult) {
      BuyResultCallback callback = this.buyCallback;
      if (callback != null) {
         callback.onBuyFinished(buyResult);
      }

   }

   @Override
   public void onQueryFinished(IapProductGetResult getResult) {
      ProductQueryCallback callback = this.queryCallback;
      if (callback != null) {
         callback.onQueryFinished(getResult);
      }

   }

   /**
    * The query delegate is accepted as a ProductQueryListener and stored as a
    * ProductQueryCallback. Passing null for one side turns off only that side's events; the other
    * side still forwards normally.
    */
   public DualCallbackProxy(ProductQueryListener queryCallback, BuyResultCallback buyCallback) {
      this.queryCallback = queryCallback;
      this.buyCallback = buyCallback;
   }
}
