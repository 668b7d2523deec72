/*
 * Reports filter loading results for a filter panel. A finished list load goes to the resource
 * provider's load report, tagged with the panel's tab name. Each loaded item is logged to the
 * panel event and then sent as a "download_filter" event with string values.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class FilterDownloadListener(val panel: FilterPanelScene) : ResourceLoadListener {
    override fun onListLoadFinished(
        success: Boolean,
        durationMs: Long,
        fromCache: Boolean,
        error: Exception?,
        httpCode: Int?,
        isDownload: Boolean
    ) {
        // The result is passed as a lambda producing success, HTTP code and error; nothing is
        // reported when the list view or its provider is null.
        panel.resourceListView?.getEditorProResourceProvider()?.reportLoadResult(
            1,
            "filtercomposer",
            panel.tabName
        ) { Triple(success, httpCode, error) }
    }

    override fun onResourceLoaded(
        success: Boolean,
        fromCache: Boolean,
        durationMs: Long,
        error: Exception?,
        httpCode: Int?,
        item: ResourceItem
    ) {
        AnimPanelEvent.logResourceLoaded(panel.getPanelContext(), "filter_panel", item.getEffectId(), fromCache)
        // A missing HTTP code is reported as error code 0.
        val errorCode = httpCode ?: 0
        val errorMessage = error?.message ?: ""
        // status is "0" on success and "1" on failure, and use_cache maps fromCache to "1" or "0"
        // in the same way.
        FilterReporter.onEvent(
            "download_filter",
            mapOf(
                "status" to if (success) "0" else "1",
                "duration" to durationMs.toString(),
                "resource_id" to item.getEffectId(),
                "resource_name" to item.getName(),
                "animation_type" to panel.tabName,
                "use_cache" to (if (fromCache) "1" else "0"),
                "error_code" to errorCode.toString(),
                "error_domain" to errorMessage
            )
        )
    }
}
