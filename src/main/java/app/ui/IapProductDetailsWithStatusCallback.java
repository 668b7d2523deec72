/*
 * Decorator around a ProductDetailsListener2 that reports every result, whether success or error,
 * to ProductInfoEvents and then forwards the same result to the delegate. Both callbacks follow
 * the same steps. They take the elapsed time since startUptime on the uptime clock, the requested
 * ids from the query, the keys of any returned product map, and the error's numeric code and
 * message. The recordOnly flag given at construction goes unchanged into every report.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.iap.service.IapServiceClass;
import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IapProductDetailsWithStatusCallback implements ProductDetailsListener2 {
   public final long startUptime;
   public final ProductQuery2 query;
   public final String scene;
   public final IapServiceClass iapService;
   public final boolean recordOnly;
   public final ProductDetailsListener2 delegate;

   @Override
   public final void onProductDetailsResult(IapProductFetchResult result) {
      long elapsed = SystemClock.uptimeMillis() - this.startUptime;
      ProductQuery2 productQuery = this.query;
      String queryId = productQuery.id;
      List<String> productIds = productQuery.productIds;
      Map<String, ProductDetailItem> products = result.products;
      List<String> fetchedIds;
      // Only the map keys are kept, in the map's iteration order. A null map reports null and an
      // empty map reports an empty list.
      if (products != null) {
         fetchedIds = new ArrayList<>(products.size());
         for (Map.Entry<String, ProductDetailItem> entry : products.entrySet()) {
            fetchedIds.add(entry.getKey());
         }
      } else {
         fetchedIds = null;
      }

      IapError codeError = result.error;
      IapErrorCode errorCode;
      Integer code;
      // The code is null both when there is no error and when the error carries no code; otherwise
      // it is the code's numeric value.
      if (codeError != null && (errorCode = codeError.code) != null) {
         code = errorCode.getValue();
      } else {
         code = null;
      }
      IapError messageError = result.error;
      String message = messageError != null ? messageError.message : null;
      // The event is sent before the delegate runs, so the report exists even if the delegate
      // throws.
      ProductInfoEvents.reportProductInfoResult(queryId, elapsed, productIds, fetchedIds, code, message, this.scene, IapServiceClass.getStoreType(), this.recordOnly);
      this.delegate.onProductDetailsResult(result);
   }

   @Override
   public final void onPurchaseResult(ProductFetchResult result) {
      long elapsed = SystemClock.uptimeMillis() - this.startUptime;
      ProductQuery2 productQuery = this.query;
      String queryId = productQuery.id;
      List<String> productIds = productQuery.productIds;
      // The purchase callback carries IapProductDetail values rather than ProductDetailItem, but
      // only the keys are used, so the report has the same shape.
      Map<String, IapProductDetail> products = result.products;
      List<String> fetchedIds;
      if (products != null) {
         fetchedIds = new ArrayList<>(products.size());
         for (Map.Entry<String, IapProductDetail> entry : products.entrySet()) {
            fetchedIds.add(entry.getKey());
         }
      } else {
         fetchedIds = null;
      }

      IapError codeError = result.error;
      IapErrorCode errorCode;
      Integer code;
      if (codeError != null && (errorCode = codeError.code) != null) {
         code = errorCode.getValue();
      } else {
         code = null;
      }
      IapError messageError = result.error;
      String message = messageError != null ? messageError.message : null;
      ProductInfoEvents.reportProductInfoResult(queryId, elapsed, productIds, fetchedIds, code, message, this.scene, IapServiceClass.getStoreType(), this.recordOnly);
      this.delegate.onPurchaseResult(result);
   }

   public IapProductDetailsWithStatusCallback(long startUptime, ProductQuery2 query, String scene, IapServiceClass iapService, boolean recordOnly, ProductDetailsListener2 delegate) {
      this.startUptime = startUptime;
      this.query = query;
      this.scene = scene;
      this.iapService = iapService;
      this.recordOnly = recordOnly;
      this.delegate = delegate;
   }
}
