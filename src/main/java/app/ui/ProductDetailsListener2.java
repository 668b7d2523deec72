/*
 * Two result callbacks for a product query; IapProductDetailsWithStatusCallback implements them as
 * a reporting decorator.
 */
package app.ui;

public interface ProductDetailsListener2 {
   void onProductDetailsResult(IapProductFetchResult result);

   void onPurchaseResult(ProductFetchResult result);
}
