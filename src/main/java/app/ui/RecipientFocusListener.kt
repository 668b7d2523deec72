/*
 * Tracks focus on the recipient email input of a gift card checkout cell. Gaining focus clears any
 * shown error and records a start time. Losing focus validates the text against the item's verify
 * rules, shows or hides the error, and logs a fill-in event whose duration is measured from that
 * start time.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.giftcard.checkout.cell.SendHowCell

internal class RecipientFocusListener(
    private val errorView: CharCounterView,
    private val input: FormInputView,
    private val cell: SendHowCell,
    private val checkoutContext: CheckoutContext,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            errorView.setMessage("")
            // 8 and 0 are View.GONE and View.VISIBLE; validationStatus 0 goes with no error and 3
            // with a failed check.
            errorView.setVisibility(8)
            input.validationStatus = 0
            cell.inputStartTime = System.currentTimeMillis()
            PipoEventTracker.trackEvent(
                "pipo_input_click",
                mapOf(
                    "event_type" to "click",
                    "input_box_id" to "recipient_email_address"
                )
            )
        } else {
            val currentValue = input.text.toString()
            // cell.index must be a valid position in checkoutContext.items, or this lookup throws.
            val inputConfig = checkoutContext.items[cell.index]
            val verifyRules = inputConfig.verifyRules
            val configInput = checkoutContext.items[cell.index]
            val errorMsg = SendHowCell.validateInput(currentValue, verifyRules)
            var passed: Boolean
            if (errorMsg != null) {
                errorView.setMessage(errorMsg)
                errorView.setVisibility(0)
                input.validationStatus = 3
                passed = false
            } else {
                errorView.setMessage("")
                errorView.setVisibility(8)
                input.validationStatus = 0
                passed = true
            }
            // If focus is lost with no earlier gain on this cell, inputStartTime holds whatever
            // value it had before.
            val duration = System.currentTimeMillis() - cell.inputStartTime
            // is_verification_exist is 1 only when verifyRules is non-null and non-empty.
            PipoEventTracker.trackEvent(
                "pipo_input_fillin",
                mapOf(
                    "input_method" to (if (currentValue.isEmpty()) "normal" else ""),
                    "event_type" to "fillin",
                    "input_box_id" to "recipient_email_address",
                    "fillin_duration" to duration,
                    "is_verification_exist" to (if (!verifyRules.isNullOrEmpty()) 1 else 0),
                    "verification_status" to (if (passed) "pass" else "fail"),
                    "verification_err_msg" to errorMsg
                )
            )
        }
    }
}
