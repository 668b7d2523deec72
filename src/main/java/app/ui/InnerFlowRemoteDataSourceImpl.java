/*
 * Implements InnerFlowRemoteDataSource by handing each call to a shared API entry point: three go
 * to InnerFlowApi.Companion and getCartEntry goes to CartApiHolder.INSTANCE. Request and
 * continuation are passed through as given; only reportCreatorUnion changes what is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryRequest;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryResponseData;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.api.InnerFlowApi;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.CartShippingRequest;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.CartShippingResponse;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.CreatorUnionReportRequest;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.InnerFlowRequest;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.InnerFlowResponse;

import kotlin.Unit;

public final class InnerFlowRemoteDataSourceImpl implements InnerFlowRemoteDataSource {
    @Override
    public final Object fetchCartShippingInfo(CartShippingRequest cartShippingRequest, _03KS<? super Response<CartShippingResponse>> continuation) {
        return InnerFlowApi.Companion.fetchCartShippingInfo(cartShippingRequest, continuation);
    }

    @Override
    public final Object fetchInnerFlowData(InnerFlowRequest innerFlowRequest, _03KS<? super Response<InnerFlowResponse>> continuation) {
        return InnerFlowApi.Companion.fetchInnerFlowData(innerFlowRequest, continuation);
    }

    /**
     * Uses CartApiHolder.INSTANCE rather than InnerFlowApi.Companion for this lookup.
     */
    @Override
    public final Object getCartEntry(GetCartEntryRequest getCartEntryRequest, _03KS<? super Response<GetCartEntryResponseData>> continuation) {
        return CartApiHolder.INSTANCE.getCartEntry(getCartEntryRequest, continuation);
    }

    /**
     * Returns the API result unchanged only when it is the same object as _07td.LJFF(); any other
     * result is replaced by Unit.INSTANCE, so whatever else the API returns never reaches the
     * caller.
     */
    @Override
    public final Object reportCreatorUnion(CreatorUnionReportRequest creatorUnionReportRequest, _03KS<? super Unit> continuation) {
        Object reportCreatorUnion = InnerFlowApi.Companion.reportCreatorUnion(creatorUnionReportRequest, continuation);
        // Reference equality, not equals, decides this comparison.
        if (reportCreatorUnion == _07td.LJFF()) {
            return reportCreatorUnion;
        }
        return Unit.INSTANCE;
    }
}
