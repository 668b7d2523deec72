/*
 * Turns a configured disable toast into a purchase-limit result. When bill info carries one and a
 * view exists, it posts a DisableToastRunnable, binds an accessibility action, reports the event
 * with the CPF and CURP, and returns PURCHASE_LIMIT.
 */
package app.ui

import android.view.View
import app.lambda.DisableToastRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS580S0100000_18

/**
 * 购买限制处理
 */
class PurchaseLimitHandler(
    val view: View?,
    val bottomViewModel: OspBottomViewModel,
    val submitViewModel: OrderSubmitAssemViewModel
) : IdentityResultFactory {
    override fun create(cpf: String?, curp: String?): ActionResult4? {
        val disableToast = submitViewModel.billInfo?.ospPlaceOrderButton?.disableToast
        // A missing toast or a null view returns null with no side effects.
        if (disableToast != null && view != null) {
            HandlerHook.viewPost(view, DisableToastRunnable(view, disableToast, 6))
            view.bind(AccessibilityAction(), AwS580S0100000_18(this, 948))
            EventTracker25.reportPurchaseLimit(cpf, submitViewModel, curp, bottomViewModel)
            return ActionResult4.PURCHASE_LIMIT
        }
        return null
    }
}
