/*
 * Data source for adding one item to the cart: the request serves unchanged as the key and the
 * server result unchanged as the value, while requestActual casts the request, calls
 * add_item_to_cart through the cart repository's shared Retrofit instance and subscribes on the IO
 * scheduler.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.AddItemToCartRequest;

public final class AddToCartFlow extends AbstractDataSource {
    @Override // app.ui.AbstractDataSource
    public final Object convertKeyActual(Object addItemToCartRequest) {
        return addItemToCartRequest;
    }

    @Override // app.ui.AbstractDataSource
    public final Object convertValActual(Object addItemToCartRequest, Object obj) {
        return obj;
    }

    @Override // app.ui.AbstractDataSource
    public final Observable4 requestActual(Object obj) {
        AddItemToCartRequest addItemToCartRequest = (AddItemToCartRequest) obj;
        CartApi.DEFAULT.getClass();
        return CartNetworkRepository.retrofit.create(CartApi.class).addItemToCart(addItemToCartRequest).subscribeOn(IoScheduler2.get());
    }
}
