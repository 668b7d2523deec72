/*
 * A list item that keeps the current and previous page states; each handle call moves the current
 * state to previous.
 */
package app.ui

class PageDataItem : DiffItem, PageEventHandler {
    var currentState: PowerPageState = PowerPageState(0)
    var previousState: PowerPageState? = null

    var payload: AsyncListController<*>? = null

    /**
     * Counts as the same item only when it is this very object.
     */
    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem): Boolean {
        val pEvent = previousState?.event
        val cEvent = if (other is PageDataItem) other.currentState?.event else null
        return pEvent == cEvent
    }

    override fun handle(powerPageData: PowerPageData) {
        val curState = powerPageData.state
        previousState = currentState
        currentState = curState
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
