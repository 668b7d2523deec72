/*
 * Does the same forwarding as the other operator, but for the order-center service types.
 * getInboxEntranceInfo passes the request and continuation to the value of
 * OrderCenterGuideApiHolder.api and returns its result.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.ug.ordercenter.services.OrderCenterGuideDialogApi;
import com.ss.android.ugc.aweme.ecommerce.ug.ordercenter.services.OrderCenterGuideDialogRepository;
import com.ss.android.ugc.aweme.ecommerce.ug.ordercenter.services.ReportTradeEntranceRequest;

public final class OrderCenterGuideDialogOperatorB implements OrderCenterGuideDialogRepository.OrderCenterGuideDialogOperator {
	@Override
	public final Object getInboxEntranceInfo(ReportTradeEntranceRequest reportTradeEntranceRequest, _03KS<? super ApiResult<Response<Object>>> continuation) {
		// Reading the static INSTANCE initialises this OrderCenterGuideDialogApi before the holder
		// is read.
		OrderCenterGuideDialogApi.INSTANCE.getClass();
		return OrderCenterGuideApiHolder.api.getValue().getInboxEntranceInfo(reportTradeEntranceRequest, continuation);
	}
}
