/*
 * Declares the cart endpoints, each sending its single argument as the request body to a path
 * under /api/v1/shop/cart. Methods returning Observable4 are the ones the add-to-cart and
 * recommendation data sources call and subscribe on the IO scheduler; methods taking a
 * Continuation and returning Object are suspending calls that resume with a response object.
 * DEFAULT exposes the shared repository instance.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.AddItemToCartRequest;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.BundleAddItemsToCartRequest;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetCartPreloadRequest;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetCartRequest;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.RecommendAfterAddRequest;

import java.util.Map;

public interface CartApi {
    /**
     * Shared repository singleton; the data sources touch it before building the API from
     * CartNetworkRepository.retrofit.
     */
    public static final CartNetworkRepository DEFAULT = CartNetworkRepository.instance;

    @ApiPath("/api/v1/shop/cart/madd_items_to_cart")
    Observable4<BundleAddResult> addBundleItemsToCart(@BodyParam BundleAddItemsToCartRequest bundleAddItemsToCartRequest);

    @ApiPath("/api/v1/shop/cart/add_item_to_cart")
    Observable4<AddItemResult> addItemToCart(@BodyParam AddItemToCartRequest addItemToCartRequest);

    /**
     * Same path as addItemToCart, but the body is an untyped map and the result arrives as
     * Response<n> through a continuation instead of an Observable4.
     */
    @ApiPath("/api/v1/shop/cart/add_item_to_cart")
    Object addItemToCartRaw(@BodyParam Map<String, Object> map, Continuation<? super Response<n>> continuation);

    @ApiPath("/api/v1/shop/cart/get_cart")
    Object getCart(@BodyParam GetCartRequest getCartRequest, Continuation<? super Response<n>> continuation);

    @ApiPath("/api/v1/shop/cart/preload")
    Object getCartPreload(@BodyParam GetCartPreloadRequest getCartPreloadRequest, Continuation<? super Response<n>> continuation);

    /**
     * Unlike getCart and getCartPreload, this resumes with the dedicated PreloadCartInfoResponse
     * type.
     */
    @ApiPath("/api/v1/shop/cart/preload_cart_info")
    Object getPreloadCartInfo(@BodyParam GetPreloadCartInfoRequest getPreloadCartInfoRequest, Continuation<? super PreloadCartInfoResponse> continuation);

    @ApiPath("/api/v1/shop/cart/recommend_after_add")
    Observable4<RecommendAfterAddResult> recommendAfterAdd(@BodyParam RecommendAfterAddRequest recommendAfterAddRequest);
}
