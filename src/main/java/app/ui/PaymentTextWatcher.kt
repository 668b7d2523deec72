/*
 * Handles edits of a card number field against a PaymentContext, wrapped so that any Throwable is
 * logged instead of escaping the text callback. It sets the input type marker, parses a payment
 * method id from the first value entry, and maps that id through CciPaymentHelper when the payment
 * method reports isCciPayment. It reports the clear icon's visibility through
 * onDeleteIconVisibleChange and controls an optional OCR view.
 */
package app.ui

import android.text.TextUtils

class PaymentTextWatcher(
    val paymentContext: PaymentContext,
    editText: AltEditText,
    maxLength: Int
) : BasePaymentInput(editText, 4, " ", maxLength) {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s)) {
            paymentContext.inputType = ""
        } else if (before == 1 || count == 1) {
            paymentContext.inputType = "normal"
        }
        try {
            val parser = CardBins.parser
            val value = paymentContext.value
            var paymentId = parser.parse(value[0].paramValue)?.paymentMethodId

            val paymentMethod = paymentContext.paymentMethod
            // The id is converted before the comparison, so currentPaymentId and the identify
            // callback both see the converted code rather than the raw parser id.
            if (paymentMethod != null && paymentMethod.isCciPayment()) {
                paymentId = CciPaymentHelper.toCciCode(paymentId)
            }

            paymentContext.applyPaymentMethod(paymentId)

            // The identify callback fires only when the id changes, and it receives null when the
            // list is missing or has no matching entry.
            if (paymentId != paymentContext.currentPaymentId) {
                val onPaymentMethodIdentify = paymentContext.onPaymentMethodIdentify
                val paymentList = paymentContext.paymentList
                onPaymentMethodIdentify.invoke(paymentList?.firstOrNull { it.id == paymentId })
            }

            paymentContext.currentPaymentId = paymentId
            paymentContext.onValueChange.invoke(paymentContext.value)

            if (TextUtils.isEmpty(s)) {
                val iconClearFromXml = paymentContext.iconClearFromXml
                val visibility = iconClearFromXml.visibility
                iconClearFromXml.visibility = 8
                VisibilityTracker.onVisibilityChanged(visibility, 8, iconClearFromXml)
                paymentContext.onDeleteIconVisibleChange.invoke(false)
            } else {
                val iconClearFromXml = paymentContext.iconClearFromXml
                val visibility = iconClearFromXml.visibility
                iconClearFromXml.visibility = 0
                VisibilityTracker.onVisibilityChanged(visibility, 0, iconClearFromXml)
                paymentContext.onDeleteIconVisibleChange.invoke(true)
            }

            val ocrView = paymentContext.ocrView
            if (ocrView != null) {
                // The OCR view is hidden when OCR is off, or when there is text and keepVisible is
                // false; for example, with OCR on, keepVisible true and the text "4111", it stays
                // visible (0).
                ViewUtils.updateVisibility(
                    if (!OcrConfig.isEnabled() || !OcrVisibilitySetting.keepVisible() && !TextUtils.isEmpty(s)) 8 else 0,
                    ocrView
                )
            }

            if (paymentContext.currentPaymentId != null) {
                paymentContext.applyPaymentMethod(paymentContext.currentPaymentId)
            }
        } catch (error: Throwable) {
            ErrorLogger.log(error)
        }
    }
}
