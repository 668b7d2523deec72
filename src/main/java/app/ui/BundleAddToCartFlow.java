/*
 * Data source for adding several items to the cart in one call: key and value pass through
 * unchanged, and requestActual sends the bundle request to madd_items_to_cart via the cart
 * repository's shared Retrofit instance, subscribing on the IO scheduler.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.BundleAddItemsToCartRequest;

public final class BundleAddToCartFlow extends AbstractDataSource {
    @Override // app.ui.AbstractDataSource
    public final Object convertKeyActual(Object bundleAddItemsToCartRequest) {
        return bundleAddItemsToCartRequest;
    }

    @Override // app.ui.AbstractDataSource
    public final Object convertValActual(Object bundleAddItemsToCartRequest, Object obj) {
        return obj;
    }

    @Override // app.ui.AbstractDataSource
    public final Observable4 requestActual(Object obj) {
        // The cast throws ClassCastException if the key is not a bundle request.
        BundleAddItemsToCartRequest bundleAddItemsToCartRequest = (BundleAddItemsToCartRequest) obj;
        CartApi.DEFAULT.getClass();
        return CartNetworkRepository.retrofit.create(CartApi.class).addBundleItemsToCart(bundleAddItemsToCartRequest).subscribeOn(IoScheduler2.get());
    }
}
