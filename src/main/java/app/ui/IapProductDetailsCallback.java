/*
 * Decorator around an IapRequest that reports each query result and then forwards it unchanged to
 * the delegate. Elapsed time uses SystemClock.uptimeMillis, so startUptime must come from the same
 * clock; a start of 5000 and a callback at 5120 reports 120 ms. Each report carries the query id,
 * the requested product ids and the store type, and always passes false as the last flag.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.iap.service.IapServiceClass;
import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IapProductDetailsCallback implements IapRequest {
   public final long startUptime;
   public final ProductQuery2 query;
   public final String scene;
   public final IapServiceClass iapService;
   public final IapRequest delegate;

   @Override
   public final void onProductDetailsResult(ProductDetailsResponse result) {
      long elapsed = SystemClock.uptimeMillis() - this.startUptime;
      ProductQuery2 productQuery = this.query;
      String queryId = productQuery.id;
      List<String> productIds = productQuery.productIds;
      Map<String, IapProductDetail> products = result.products;
      List<String> fetchedIds;
      // A null product map reports null fetched ids, while an empty map reports an empty list, so
      // the event can tell the two cases apart.
      if (products != null) {
         fetchedIds = new ArrayList<>(products.size());
         for (Map.Entry<String, IapProductDetail> entry : products.entrySet()) {
            fetchedIds.add(entry.getKey());
         }
      } else {
         fetchedIds = null;
      }

      // The report is sent before delegation, so it is recorded even if the delegate throws.
      ProductInfoEvents.reportProductInfoResult(queryId, elapsed, productIds, fetchedIds, null, null, this.scene, IapServiceClass.getStoreType(), false);
      this.delegate.onProductDetailsResult(result);
   }

   @Override
   public final void onPurchaseResult(BasePurchaseInfo result) {
      long elapsed = SystemClock.uptimeMillis() - this.startUptime;
      ProductQuery2 productQuery = this.query;
      String transactionId = productQuery.id;
      List<String> productIds = productQuery.productIds;
      // The purchase path has no fetched ids. It passes the goal id and name in the positions that
      // the status-aware variant uses for the error code and message.
      Integer goalId = result.goalId;
      String goalName = result.goalName;
      ProductInfoEvents.reportProductInfoResult(transactionId, elapsed, productIds, null, goalId, goalName, this.scene, IapServiceClass.getStoreType(), false);
      this.delegate.onPurchaseResult(result);
   }

   public IapProductDetailsCallback(long startUptime, ProductQuery2 query, String scene, IapServiceClass iapService, IapRequest delegate) {
      this.startUptime = startUptime;
      this.query = query;
      this.scene = scene;
      this.iapService = iapService;
      this.delegate = delegate;
   }
}
