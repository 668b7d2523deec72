/*
 * Wraps each API and event record of an entry in a condition item, treating null lists as empty.
 * It returns a BatchPreloadTask only for PDP batch API entries that have an entryId, and null
 * otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry

object PreloadTaskFactory {

    /**
     * Create a BatchPreloadTask from an entry, or null if unsupported.
     */
    @JvmStatic
    fun create(entry: ECPreloadEntry, source: String?): BatchPreloadTask? {
        val apiItems = ArrayList<PreloadItem2>().apply {
            entry.apiList?.forEach { data -> add(PreloadItem2(data)) }
        }
        val eventItems = ArrayList<PreloadEventTask>().apply {
            entry.eventList?.forEach { data -> add(PreloadEventTask(data)) }
        }
        
        val type = entry.type?.takeIf { it == PreloadEntryType.PDP_BATCH_API.valueStr && entry.entryId != null }
        
        return if (type != null) {
            BatchPreloadTask(entry, apiItems, eventItems, source)
        } else {
            null
        }
    }
}
