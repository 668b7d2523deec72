/*
 * Reacts to a checkbox toggle by pushing the checked state into the view model and reporting
 * "select" or "cancel" with source "manual" and the field key, where a null key is sent as an
 * empty string.
 */
package app.ui

import address.input.TextInputHelper
import android.widget.CompoundButton
import kotlin.jvm.internal.AwS18S0010000_5

class CheckedChangeListener3(
    val presenter: TextInputHelper,
    val fieldState: AddressFieldState,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.editViewModel.setState(AwS18S0010000_5(isChecked, 2))
        val action = if (isChecked) "select" else "cancel"
        val key = fieldState.item.key
        presenter.editViewModel.tracker.reportZipcodeUnknown(
            action,
            "manual",
            key ?: ""
        )
    }
}
