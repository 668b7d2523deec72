/*
 * A suspend callback that asks for the payment list again, with the received change info replacing
 * paymentRequestInfo. It hands the result to a PaymentListCallback for the same helper.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo

/**
 * 支付刷新协程处理器
 * 核心流程：
 * 1. 用变更信息生成新的支付列表请求参数
 * 2. 通过 PayHelper 重新请求支付列表
 *
 * @param request 支付列表请求参数
 * @param helper 支付助手实例，用于处理请求结果
 */
class PaymentRefreshCoroutine(
    val request: PaymentListRequest,
    val helper: PayHelper
) : suspend (ChangeInfo) -> Unit {
    override suspend fun invoke(changeInfo: ChangeInfo) {
        Logger.d("call refresh in payHelper")
        // copy leaves the stored request untouched, so each refresh starts from the original
        // parameters.
        PayHelper.requestPayment(
            request.copy(paymentRequestInfo = changeInfo),
            PaymentListCallback(helper, 58)
        )
    }
}
