/*
 * Tracks edits in a region search field. It records whether characters were ever inserted or
 * removed, marks the view model dirty when the trimmed text differs from the stored text, and then
 * initializes or refreshes candidates.
 */
package app.ui

import address.input.RegionInputController

class RegionTextWatcher(
    val controller: RegionInputController,
    val fieldState: AddressFieldState,
    val fieldView: AddressFieldView,
) : TextWatcherAdapter2() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // hasEdited only ever goes from false to true: a before or count above 0 means characters
        // were removed or inserted.
        controller.hasEdited = controller.hasEdited || before > 0 || count > 0

        if (s != null && s.toString().trim() != controller.storedText()) {
            controller.editViewModel.dirty = true
        }

        // The first change only initialises the candidate helper; later changes refresh the candidates
        if (controller.candHelper.mode == 0) {
            controller.candHelper.mode = 1
            with(controller.candHelper) {
                hideCandidates(controller.editViewModel, fieldState.item.key, false)
            }
        } else if (controller.enabled) {
            controller.candHelper.showCandidates(fieldView.getEditViewFromXml(), fieldState.item.key, controller.editViewModel)
        }
    }
}
