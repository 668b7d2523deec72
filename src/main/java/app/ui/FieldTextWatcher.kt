/*
 * Watches text edits of an address field, copying the trimmed text into field state and refreshing
 * the view model's changed flag. It then drives candidate suggestions for required or candidate
 * fields.
 */
package app.ui

import address.input.TextInputHelper

class FieldTextWatcher(
    val presenter: TextInputHelper,
    val fieldState: AddressFieldState,
) : TextWatcherAdapter2() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            val text = s.toString().trim()
            // Returning when the trimmed text equals the stored value skips both dirty marking and
            // candidate handling, so edits to surrounding whitespace do nothing.
            if (text == fieldState.value) {
                return
            }
            presenter.editViewModel.dirty = true
            fieldState.value = text
            if (fieldState.item.key == "zipcode") {
                // Any zipcode change clears the view model's lastZipcode.
                presenter.editViewModel.lastZipcode = null
            }
            presenter.editViewModel.updateChangedState(presenter.editViewModel.changed != 0)
        }

        if (AddressFieldPolicy.isRequired(fieldState.item.key) || presenter.editViewModel.isCandidateField(fieldState.item.key)) {
            // When inputState is 0, it switches to 1 and the popup is hidden without a query.
            // Later changes query candidates only when they are enabled. Null text skips the
            // update above but still reaches this step.
            if (presenter.candHelper.inputState == 0) {
                presenter.candHelper.inputState = 1
                val viewModel = presenter.editViewModel
                presenter.candHelper.hidePopup(viewModel, fieldState.item.key)
            } else if (presenter.candEnabled) {
                val editText = presenter.inputHolder.getInputWithIndicatorFromXml().getEditText()
                presenter.candHelper.onTextChanged(
                    editText,
                    fieldState.item.key,
                    presenter.editViewModel,
                    1
                )
            }
        }
    }
}
