/*
 * Pushes each changed time, in milliseconds, into the edit view's state container, then refreshes
 * that view.
 */
package app.ui

import kotlin.jvm.internal.AwS29S0000100_8

class CountDownTickListener(
    val editView: LiveCountDownEditView
) : TimeChangeListener {

    override fun onTimeChanged(timeInMillis: Long) {
        editView.stateContainer.setState(
            AwS29S0000100_8(timeInMillis, 0),
            true
        )
        editView.refresh()
    }
}
