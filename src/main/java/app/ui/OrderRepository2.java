/*
 * Contract for keeping orders by order id: addOrder records a create request with its response,
 * getOrder looks one up, and setQueryResponse attaches a later query response to a stored order.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.data.recharge.CreateOrderExtra;
import com.bytedance.android.live.wallet.model.DiamondBuyResult;

import alrelin.api.wallet.tiktok.DiamondBuyRequestParams;
import alrelin.api.wallet.tiktok.QueryOrderResult;

public interface OrderRepository2 {
    void addOrder(DiamondBuyRequestParams params, BaseResponse<DiamondBuyResult, CreateOrderExtra> result);

    PendingOrder getOrder(String orderId);

    void setQueryResponse(String orderId, BaseResponse<QueryOrderResult.ChargeOrderData, QueryOrderResult.ChargeOrderExtra> response);
}
