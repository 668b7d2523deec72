/*
 * One-shot layout listener: on the first layout change it unregisters itself and asks the resource
 * list to select the tab by name, using a scroll mode chosen by the presenter. It then refreshes
 * the panel state.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS117S1100000_8

class MagicTabLayoutListener(
    val presenter: MagicPanelPresenter,
    val tabName: String,
    val smoothScroll: BooleanHolder,
    val fromUser: ValueBox<*>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first keeps later layouts from reselecting the tab.
        view.removeOnLayoutChangeListener(this)
        presenter.resourcePanelView.resourceListView?.selectItem(
            AwS117S1100000_8(
                tabName, fromUser, 5
            ), presenter.getScrollMode(tabName, smoothScroll.element), null
        )
        presenter.refreshPanelState()
    }
}
