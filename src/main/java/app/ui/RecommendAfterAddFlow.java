/*
 * Data source for post-add recommendations: the request is the key and the result the value, both
 * unchanged, and requestActual sends it to recommend_after_add via the cart repository's shared
 * Retrofit instance on the IO scheduler.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.RecommendAfterAddRequest;

public final class RecommendAfterAddFlow extends AbstractDataSource {
    @Override // app.ui.AbstractDataSource
    public final Object convertKeyActual(Object recommendAfterAddRequest) {
        return recommendAfterAddRequest;
    }

    @Override // app.ui.AbstractDataSource
    public final Object convertValActual(Object recommendAfterAddRequest, Object obj) {
        return obj;
    }

    @Override // app.ui.AbstractDataSource
    public final Observable4 requestActual(Object obj) {
        RecommendAfterAddRequest recommendAfterAddRequest = (RecommendAfterAddRequest) obj;
        CartApi.DEFAULT.getClass();
        return CartNetworkRepository.retrofit.create(CartApi.class).recommendAfterAdd(recommendAfterAddRequest).subscribeOn(IoScheduler2.get());
    }
}
