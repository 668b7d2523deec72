/*
 * Handles a confirm result made of a flag, an optional returned PaymentInfo and device data. A
 * false flag ends with an error code report or a toast. Otherwise it copies payment elements from
 * the returned info into the held paymentInfo and starts payment from the fragment's view.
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
 * 2. 成功时用返回的支付信息更新支付要素
 * 3. 发起支付请求
 *
 * @param helper 支付助手
 * @param paymentInfo 支付信息
 * @param isAuto 是否自动支付
 * @param fragment 支付 Fragment
 */
class PaymentConfirmCallback(
    val helper: PayHelper,
    val paymentInfo: PaymentInfo,
    val isAuto: Boolean?,
    val fragment: PaymentHalfFragment
) : Function3<Boolean, PaymentInfo?, String?, Unit> {

    override fun invoke(
        hasPayItems: Boolean,
        saveCardItem: PaymentInfo?,
        deviceData: String?
    ) {
        if (!hasPayItems) {
            // When this check passes, the error code is reported in place of a toast; neither
            // branch pays.
            if (ErrorCodeHandler.isClientSeEnabled()) {
                ErrorCodeHandler.reportErrorCode(
                    helper.context,
                    "9900502",
                    "order_submit",
                    null,
                    null,
                )
            } else {
                // A failed string lookup is reported and yields null, so the toast is skipped
                // instead of throwing.
                val errorMsg = try {
                    helper.context.resources.getString(R.string.hog)
                } catch (e: Exception) {
                    ErrorReporter.reportError("errorMsg null")
                    // getString failed, errorMsg will be null.
                    null
                }
                errorMsg?.let { helper.showToast(it) }
            }
        } else {
            saveCardItem?.apply {
                // 使用返回的支付要素
                paymentInfo.paymentMethodInfo?.let {
                    // The unqualified paymentMethodInfo is the returned item's. Its elements, even
                    // null, replace the held ones. Nothing is copied if the held paymentInfo has
                    // no paymentMethodInfo.
                    it.paymentElements = paymentMethodInfo?.paymentElements
                }
            }
            // Pay request
            helper.pay(
                paymentInfo,
                null,
                isAuto = isAuto,
                loadingParent = fragment.view,
                cashierCallback = AwS545S0100000_18(fragment, 1792)
            )

        }
    }
}
