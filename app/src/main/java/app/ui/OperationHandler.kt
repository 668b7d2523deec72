/*
 * Holds optional callbacks that a payment method view can call for bind results, confirmation,
 * payment method changes, opening the main cashier and toasts; each defaults to null.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

data class OperationHandler(
    val onBindResultCallback: Function2<Int, String, Unit>? = null,
    val onHideNeedOtherBlock: Function0<Unit>? = null,
    val subCashierConfirmCallback: Function1<String, Unit>? = null,
    val changePaymentMethod: Function1<String, Unit>? = null,
    val openMainCashier: Function0<Unit>? = null,
    val showToast: Function1<String, Unit>? = null
)
