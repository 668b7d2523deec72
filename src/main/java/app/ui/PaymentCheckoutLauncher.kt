package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.container.PaymentCheckoutFragment
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS247S0000000_18

/**
 * Adds a [PaymentCheckoutFragment] to the activity behind the given context; nothing is shown when the
 * context has no activity.
 */
object PaymentCheckoutLauncher {

    fun launch(
        context: Context,
        enterParams: EnterParams,
        initialPaymentMethod: String? = null,
        onNodeUpdate: SwitchLambda12 = CheckLambda.get(1),
        onSheetClose: AssemSideEffectTask? = null,
    ) {
        val fragment = PaymentCheckoutFragment().apply {
            this.enterParams = enterParams
            this.initialPaymentMethod = initialPaymentMethod
            this.extraData = null
            this.nodeUpdateCallback = onNodeUpdate
            this.sheetCallback = AFwS195S0000000_18.`get$arr$`(323)
            this.onPaymentMethodSelected = AFwS247S0000000_18.`get$arr$`(207)
            this.onSheetCloseCallback = onSheetClose
        }
        val activity = context.findActivity() ?: return
        activity.supportFragmentManager?.beginTransaction()
            ?.add(fragment, "payment_checkout_fragment")
            ?.commit()
    }
}
