/*
 * Closes the tasks panel, then reshows and relaunches the panel the view model recorded as
 * previous, unless that panel is a tasks panel itself.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelFragment
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel

/** Closes the tasks panel, then shows the panel that was open before it. */
class LaunchPreviousPanelCoroutine(
    val fragment: AsyncTasksPanelFragment,
    val model: AsyncTasksPanelViewModel,
    val panelManager: PanelManager,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        fragment.closePanel(false)
        val previous = model.previousPanelFragment
        if (previous != null) {
            if (previous !is AsyncTasksPanelFragment) {
                panelManager.showPanel(previous)
                previous.onRelaunch()
            }
        }
        // The record is cleared on every path, so a repeat run finds null and reshows nothing.
        model.previousPanelFragment = null
    }
}
