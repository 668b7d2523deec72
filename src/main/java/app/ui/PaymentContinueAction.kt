/*
 * Continues payment. It sends a continue event to the event center, and logs a button click with
 * the track params when isBcdc is true. It then starts payment anchored on the fragment's view.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS545S0100000_18

/**
 * 继续支付回调
 * 核心流程：
 * 1. 上报继续支付事件
 * 2. 需要时上报按钮点击埋点
 * 3. 调用 PayHelper.pay() 发起支付
 *
 * @param helper 支付助手
 * @param paymentInfo 支付信息
 * @param isAuto 是否自动支付
 * @param fragment 支付 Fragment
 * @param trackParams 埋点参数
 */
class PaymentContinueAction(
    val helper: PayHelper,
    val paymentInfo: PaymentInfo,
    val isAuto: Boolean?,
    val fragment: PaymentHalfFragment,
    val trackParams: Map<String, Any?>?
) : Function2<Boolean, String?, Unit> {

    override fun invoke(isBcdc: Boolean, loggerSceneValue: String?) {
        // 继续支付
        pluggableSpi(IEventCenter::class.java)?.sendEvent("ec_payment_continue", "{}")
        // 上报同意按钮点击
        if (isBcdc) {
            EventLogger.logEvent(
                "tiktokec_button_click",
                params = mutableMapOf<String, Any?>().apply {
                    // Caller params go in first, so the fixed keys put after them override any
                    // entries with the same name.
                    trackParams?.let { putAll(it) }
                    put("EVENT_ORIGIN_FEATURE", "TEMAI")
                    put("button_name", "riplay_agree")
                    loggerSceneValue?.let {
                        // page_link is added only when a scene value is given; otherwise the key
                        // is left out, not set to null.
                        put("page_link", it)
                    }
                }
            )
        }
        // Payment starts whether or not the click was logged, always after the continue event.
        helper.pay(
            paymentInfo,
            null,
            isAuto = isAuto,
            loadingParent = fragment.view,
            cashierCallback = AwS545S0100000_18(fragment, 1795)
        )
    }
}
