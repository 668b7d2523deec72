/*
 * Mutable holder for one order: request parameters and create response set together by
 * OrderStore.addOrder, and a query response that stays null until setQueryResponse supplies it.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.data.recharge.CreateOrderExtra;
import com.bytedance.android.live.wallet.model.DiamondBuyResult;

import alrelin.api.wallet.tiktok.DiamondBuyRequestParams;
import alrelin.api.wallet.tiktok.QueryOrderResult;

public final class PendingOrder {
    public BaseResponse<DiamondBuyResult, CreateOrderExtra> createResponse;
    public DiamondBuyRequestParams requestParams;
    public BaseResponse<QueryOrderResult.ChargeOrderData, QueryOrderResult.ChargeOrderExtra> queryResponse;
}
