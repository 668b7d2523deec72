/*
 * Turns keyboard listener callbacks into one-shot state. Selecting emits openKeyboard, reselecting
 * emits closeKeyboard, and hovering does nothing. ReportPanelPresenter.observeKeyboard registers
 * it.
 */
package app.ui

class ReportOptionListener(
    private val owner: ReportPanelPresenter
) : IndexListener {

    override fun onItemSelected(position: Int) {
        owner.setState { copy(openKeyboard = ConsumeOnce(Unit)) }
    }

    override fun onItemReselected(position: Int) {
        owner.setState { copy(closeKeyboard = ConsumeOnce(Unit)) }
    }

    override fun onItemHovered(position: Int) {
        // do nothing
    }
}
