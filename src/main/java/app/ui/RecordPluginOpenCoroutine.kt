/*
 * Keeps a most-recently-opened list of plugins: the opened id moves to the front, plugins past the
 * configured plugin cache count are removed, and the list is saved. The plugin mutex keeps
 * concurrent calls from overlapping.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import java.util.ArrayList
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public suspend fun RecordPluginOpenCoroutine(pluginId: String?) {
    TraceLogger.begin("MinisNativeGameDownloadManager@99.recordPluginOpen$2")
    if (pluginId == null || pluginId.length == 0) {
        TraceLogger.end("MinisNativeGameDownloadManager@99.recordPluginOpen$2")
        return
    }
    MinisNativeGameDownloadManager.pluginMutex.withLock {
        val mutableList: MutableList<String> = ArrayList(withContext(ioDispatcher) { PluginCurrentOrderLoader() })
        // Removing before inserting at index 0 keeps each id in the list only once, e.g. [p, q]
        // with q opened gives [q, p].
        mutableList.remove(pluginId)
        mutableList.add(0, pluginId)

        val ttmgPluginFixedCount = MinisTtmgConfigSettings.getConfig().pluginCacheCount
        // A non-positive limit disables eviction
        if (ttmgPluginFixedCount > 0) {
            while (true) {
                val indexOfLast = mutableList.size - 1
                // With a count of 2, [q, p, r] loses r and stops at two entries.
                if (ttmgPluginFixedCount > indexOfLast) {
                    break
                }
                val remove = mutableList[indexOfLast]
                MinisNativeGameDownloadManager.removePlugin(remove)
                mutableList.removeAt(indexOfLast)
            }
        }
        MinisNativeGameDownloadManager.savePluginOrderHistory(mutableList)
    }
    TraceLogger.end("MinisNativeGameDownloadManager@99.recordPluginOpen$2")
}
