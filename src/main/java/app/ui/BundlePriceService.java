/*
 * Declares a suspending POST to the bundle price endpoint that sends a BundlePriceRequest as the
 * body and resumes with a BundlePriceResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.buytogether.api.BundlePriceRequest;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.buytogether.api.BundlePriceResponse;

public interface BundlePriceService {
    public static final BuyTogetherPriceFetcher instance = BuyTogetherPriceFetcher.instance;

    @ApiPost("/api/v1/shop/recommend/feed/bundle_price_get")
    Object getBundlePrice(@BodyAnnotation BundlePriceRequest request, CoroutineContinuation<? super BundlePriceResponse> continuation);
}
