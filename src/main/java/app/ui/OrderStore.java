/*
 * In-memory OrderRepository2 keyed by the orderId inside each create response; an order must be
 * added before a query response can be attached, because setQueryResponse only changes existing
 * entries.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.data.recharge.CreateOrderExtra;
import com.bytedance.android.live.wallet.model.DiamondBuyResult;

import java.util.HashMap;

import alrelin.api.wallet.tiktok.DiamondBuyRequestParams;
import alrelin.api.wallet.tiktok.QueryOrderResult;

public final class OrderStore implements OrderRepository2 {
    public final HashMap<String, PendingOrder> pendingOrders = new HashMap<>();

    @Override // app.ui.OrderRepository2
    public final void addOrder(DiamondBuyRequestParams requestParams, BaseResponse<DiamondBuyResult, CreateOrderExtra> response) {
        String orderId;
        DiamondBuyResult data = response.data;
        // Responses without data or without an orderId are dropped silently, so getOrder later
        // returns null for them.
        if (data != null && (orderId = data.orderId) != null) {
            PendingOrder pendingOrder = new PendingOrder();
            pendingOrder.createResponse = response;
            pendingOrder.requestParams = requestParams;
            // A repeated orderId replaces the earlier PendingOrder, discarding any query response
            // already attached to it.
            this.pendingOrders.put(orderId, pendingOrder);
        }
    }

    @Override // app.ui.OrderRepository2
    public final PendingOrder getOrder(String str) {
        return this.pendingOrders.get(str);
    }

    @Override // app.ui.OrderRepository2
    public final void setQueryResponse(String orderId, BaseResponse<QueryOrderResult.ChargeOrderData, QueryOrderResult.ChargeOrderExtra> queryResponse) {
        PendingOrder pendingOrder = this.pendingOrders.get(orderId);
        // An unknown orderId is ignored rather than creating a new entry.
        if (pendingOrder != null) {
            pendingOrder.queryResponse = queryResponse;
        }
    }
}
