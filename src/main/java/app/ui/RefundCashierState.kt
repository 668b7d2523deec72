package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfo

/**
 * 退款收银台ViewState
 *
 * @param cbiRequestStatus 请求CashierBasicInfo的状态
 * @param cbiResponse CBI响应结果
 * @param cbiErrorContent CBI请求失败消息
 */
data class RefundCashierState(
    val cbiRequestStatus: RefundRequest = RefundRequest.INIT,
    val cbiResponse: RefundCashierBasicInfo? = null,
    val cbiErrorContent: String? = null,
    val refundRequestStatus: RefundRequest = RefundRequest.INIT,
    val refundRequestErrorCode: Int? = -1,
    val refundRequestErrorMessage: String? = "",
    val refundRequestErrorAction: String? = null
) : ViewState
