/*
 * Reloads the share panel contacts for the view model's current source action and requests a
 * re-sort unless the source is the minis panel. It then applies the loaded contacts to the view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel

internal object RefreshSharePanelCoroutine {
    suspend fun SharePanelViewModel.refresh() {
        TraceLogger.begin("SharePanelViewModel@b2e1.refresh\$1")

        PerfTracker2.setStartTime(lastRefreshTime)
        val contacts = ShareSortedListManager.loadSharePanel(
            sourceAction = loadParams
        ).toMutableList()

        if (loadParams != ShareSourceAction.SOURCE_ACTION_MINIS_PANEL) {
            ShareSortedListManager.requestSort(null, ShareSourceAction.SOURCE_ACTION_OPEN_PANEL.value, null)
        }
        applyContacts(contacts, false)
        TraceLogger.end("SharePanelViewModel@b2e1.refresh\$1")
    }
}
