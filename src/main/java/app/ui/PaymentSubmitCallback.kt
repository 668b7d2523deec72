/*
 * Handles a submit result made of a flag, a list of payment elements and device data. A false flag
 * ends with an error code report or a toast. Otherwise it writes the device data and elements into
 * paymentInfo and starts payment from the fragment's view.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS545S0100000_18

/**
 * 支付回调处理类
 * 核心流程：
 * 1. 失败时上报错误码或提示错误信息
 * 2. 成功时把设备数据和支付要素写入支付信息
 * 3. 发起支付请求
 *
 * @param helper 支付助手
 * @param paymentInfo 支付信息
 * @param isAuto 是否自动支付
 * @param fragment 支付 Fragment
 */
class PaymentSubmitCallback(
    val helper: PayHelper,
    val paymentInfo: PaymentInfo,
    val isAuto: Boolean?,
    val fragment: PaymentHalfFragment
) : Function3<Boolean, List<*>?, String?, Unit> {

    override fun invoke(
        hasPayItems: Boolean,
        payElements: List<*>?,
        deviceData: String?
    ) {
        if (!hasPayItems) {
            // When this check passes, the error code is reported in place of a toast; neither
            // branch pays.
            if (ErrorCodeHandler.isClientSeEnabled()) {
                ErrorCodeHandler.reportErrorCode(
                    helper.context,
                    "9900501",
                    "order_submit",
                    null,
                    null,
                )
            } else {
                // A failed lookup is reported and yields null, so no toast is shown.
                val errorMsg = try {
                    helper.context.resources.getString(R.string.ht5)
                } catch (e: Exception) {
                    ErrorReporter.reportError("errorMsg null")
                    // getString failed, errorMsg will be null.
                    null
                }
                errorMsg?.let { helper.showToast(it) }
            }
        } else {
            with(paymentInfo) {
                // Both writes change the held paymentInfo before pay reads it, and null arguments
                // clear the old values. A missing paymentMethod or paymentMethodInfo skips that
                // write.
                paymentMethod?.deviceData = deviceData
                paymentMethodInfo?.paymentElements = payElements
                // Pay request
                helper.pay(
                    this,
                    null,
                    isAuto = isAuto,
                    loadingParent = fragment.view,
                    cashierCallback = AwS545S0100000_18(fragment, 1794)
                )
            }
        }
    }
}
