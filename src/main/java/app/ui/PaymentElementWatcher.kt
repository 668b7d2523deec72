/*
 * Reacts to edits of a card number field by updating the owning CardNumberInput. It sets the input
 * type marker and resolves a payment method id from the first entry of the input's value through
 * the CardBins parser. It announces the id only when it changes, forwards the value, and toggles
 * the clear and scan icons.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector

class PaymentElementWatcher(
    val cardNumberInput: CardNumberInput,
    editText: AltEditText,
    maxLength: Int
) : BasePaymentInput(editText, 4, " ", maxLength) {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s)) {
            cardNumberInput.inputType = ""
        } else if (before == 1 || count == 1) {
            cardNumberInput.inputType = "normal"
        }
        val parser = CardBins.parser
        val value = cardNumberInput.value
        val paymentId = parser.parse(ListProtector.get(value, 0).paramValue)?.paymentMethodId

        cardNumberInput.showPaymentMethod(paymentId)

        if (paymentId != cardNumberInput.currentPaymentId) {
            val onPaymentMethodIdentify = cardNumberInput.onPaymentMethodIdentify
            val paymentList = cardNumberInput.paymentList
            onPaymentMethodIdentify.invoke(paymentList?.firstOrNull { it.id == paymentId })
        }

        cardNumberInput.currentPaymentId = paymentId
        cardNumberInput.onValueChange.invoke(cardNumberInput.value)

        if (TextUtils.isEmpty(s)) {
            ViewUtils.setVisibility(cardNumberInput.iconClearFromXml, 8)
        } else {
            ViewUtils.setVisibility(cardNumberInput.iconClearFromXml, 0)
        }

        val iconScanningFromXml = cardNumberInput.iconScanningFromXml
        // The scan icon shows (0) only when the field is empty and the scan feature is enabled;
        // any text or a disabled feature hides it (8).
        ViewUtils.updateVisibility(
            if (!TextUtils.isEmpty(s) || !ScanFeature.isEnabled()) 8 else 0,
            iconScanningFromXml
        )

        if (cardNumberInput.currentPaymentId != null) {
            cardNumberInput.showPaymentMethod(cardNumberInput.currentPaymentId)
        }
    }
}
