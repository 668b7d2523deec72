/*
 * Forwards getInboxEntranceInfo to the API obtained from OrderCenterGuideApiHolderA.api. The
 * request and continuation pass through unchanged, and the method returns whatever that call
 * returns.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.profile.business.commerce.OrderCenterGuideDialogApi;
import com.ss.android.ugc.profile.business.commerce.OrderCenterGuideDialogRepository;
import com.ss.android.ugc.profile.business.commerce.ReportTradeEntranceRequest;

public final class OrderCenterGuideDialogOperatorA implements OrderCenterGuideDialogRepository.OrderCenterGuideDialogOperator {
	@Override
	public final Object getInboxEntranceInfo(ReportTradeEntranceRequest reportTradeEntranceRequest, _03KS<? super ApiResult<Response<Object>>> continuation) {

		// Reading the static INSTANCE initialises OrderCenterGuideDialogApi before the holder is
		// used.
		OrderCenterGuideDialogApi.INSTANCE.getClass();
		return OrderCenterGuideApiHolderA.api.getValue().getInboxEntranceInfo(reportTradeEntranceRequest, continuation);
	}
}
