/*
 * Waits for a share-panel view model's pending contact load, records trace and latency markers,
 * then hands the contacts to the caller's callback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel

internal object BindPreloadedShareListCoroutine {
    suspend fun SharePanelPreloadSortedListViewModel.bindPreLoadedShareList(
        panelSource: String,
        callback: (List<IMContact>?) -> Unit
    ) {
        TraceLogger.begin("SharePanelPreloadSortedListViewModel@c97c.bindPreLoadedShareList\$1")
        // Suspends until loadJob finishes; if no job exists, the callback receives null rather
        // than an empty list.
        val contacts = loadJob?.await()
        perfTracer?.put("panel_source", panelSource)
        perfTracer?.mark("bind_data")
        ShareDurationRegistry.durations.get("im_data_load_latency")?.endTime = System.currentTimeMillis()
        callback(contacts)
        TraceLogger.end("SharePanelPreloadSortedListViewModel@c97c.bindPreLoadedShareList\$1")
    }
}
