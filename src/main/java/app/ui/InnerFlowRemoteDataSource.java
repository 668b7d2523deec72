/*
 * Declares the remote calls the inner flow makes: fetching flow data, cart shipping info and the
 * cart entry, and reporting creator union. Each method takes a request object and a _03KS
 * continuation parameterised with the expected Response or Unit, and returns Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryRequest;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryResponseData;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.CartShippingRequest;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.CartShippingResponse;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.CreatorUnionReportRequest;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.InnerFlowRequest;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.InnerFlowResponse;

import kotlin.Unit;

public interface InnerFlowRemoteDataSource extends Operator2 {
    Object fetchCartShippingInfo(CartShippingRequest cartShippingRequest, _03KS<? super Response<CartShippingResponse>> continuation);

    Object fetchInnerFlowData(InnerFlowRequest innerFlowRequest, _03KS<? super Response<InnerFlowResponse>> continuation);

    Object getCartEntry(GetCartEntryRequest getCartEntryRequest, _03KS<? super Response<GetCartEntryResponseData>> continuation);

    /**
     * Unlike the other three, this call yields Unit rather than a Response, so the caller gets no
     * data back.
     */
    Object reportCreatorUnion(CreatorUnionReportRequest creatorUnionReportRequest, _03KS<? super Unit> continuation);
}
