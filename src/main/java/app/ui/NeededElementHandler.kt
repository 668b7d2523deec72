/*
 * Bundles optional CVV callbacks for a payment method view: saving, verifying with a focus event,
 * max length, value changes, verified copy completion and submit-time verification.
 * CashierPaymentAdapter.createPaymentView fills all six from the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod
import kotlin.jvm.functions.Function1

data class NeededElementHandler(
    val saveCVVInNeededElementDataOperator: ThreeArgCallback<ActionTarget2, PIPOPaymentMethod, String, Unit>? = null,
    val onVerifyNeededElementHandler: ThreeArgCallback<PIPOPaymentMethod, String, CashierFocusEvent, CvvVerifyResult>? = null,
    val getMaxLenForCVV: Function1<PIPOPaymentMethod, Int>? = null,
    val verifyAtSubmitRegister: Function1<VerifyAtSubmitParams, Unit>? = null,
    val onCVVValueChanged: ThreeArgCallback<ActionTarget2, PIPOPaymentMethod, String, Unit>? = null,
    val onCVVCopyFinishedAndVerified: ThreeArgCallback<ActionTarget2, PIPOPaymentMethod, String, Unit>? = null
)
