/*
 * Revalidates the recipient text on each edit and pushes the text, the item's notify method and
 * the validity flag into the cell's view model.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.giftcard.checkout.cell.SendHowCell

internal class RecipientTextWatcher(
    private val checkoutContext: CheckoutContext,
    private val cell: SendHowCell,
) : TextWatcherBase() {
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        val inputConfig = checkoutContext.items[cell.index]
        val verifyRules = inputConfig.verifyRules
        // A missing notifyMethod is stored as an empty string, never null.
        val notifyMethod = inputConfig.notifyMethod ?: ""
        val error = SendHowCell.validateInput(text, verifyRules)
        val passed = error == null
        // Debug string, built but not used
        "$passed, $text, $notifyMethod"
        this.cell.vm.notifyMethod = notifyMethod
        this.cell.vm.inputValue = text
        this.cell.vm.setState { copy(isValid = passed) }
    }
}
