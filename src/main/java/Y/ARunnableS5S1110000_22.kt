/*
 * Runs one of two jobs by task index: task 0 finishes a component's async load inside a
 * SerialLoadPlugin, and task 1 writes a nearby feed response and its metadata to Keva storage. The
 * constructor stores an untyped target, a string and a flag. For task 0 these are the plugin, the
 * component id and the load outcome; for task 1 they are the response, the region and the consumed
 * marker. Both jobs run between TraceLogger begin and end calls with the same ignorable-throwable
 * filtering, and any other index does nothing.
 */
package Y

import X.AccountUserServiceImpl
import X.ExceptionFilter
import X.GsonHelper2
import X.LoadEvent
import X.LoadState
import X.NearbyFeedCache
import X.SerialLoadPlugin
import X.ServiceLocator31
import X.TraceLogger

import com.bytedance.keva.Keva
import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse

class ARunnableS5S1110000_22(obj: Any?, str: String?, z: Boolean, i: Int) : Runnable {
    private val taskIndex: Int = i
    private var target: Any? = obj
    private var stringArg: String? = str
    private var flag: Boolean = z

    private fun runTask0() {
        TraceLogger.begin("SlashSerialLoadPlugin@753b.<init>$1\$onSkeletonSignalNotify$1")
        try {
            notifySkeletonSignal()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("SlashSerialLoadPlugin@753b.<init>$1\$onSkeletonSignalNotify$1")
    }

    private fun runTask1() {
        TraceLogger.begin("NearbyDoubleColumnFeedCacheManager@6e26.cacheFeedList$1")
        try {
            cacheFeedList()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("NearbyDoubleColumnFeedCacheManager@6e26.cacheFeedList$1")
    }

    private fun notifySkeletonSignal() {
        val componentId = this.stringArg
        // A missing component or missing pending data leaves slashConfig null, so the method
        // returns without effect.
        val component = (this.target as SerialLoadPlugin).components.firstOrNull { it.id == componentId }
        val slashConfig = component?.pendingData?.componentData?.slashConfig
        // Only components configured for async load are handled, and because isAsyncLoad is
        // nullable, null counts as false.
        if (slashConfig != null && slashConfig.isAsyncLoad == true) {
            val plugin = this.target as SerialLoadPlugin
            // A released plugin ignores the signal entirely.
            if (plugin.isReleased) {
                return
            }
            val timerData = plugin.loadTimers[this.stringArg]
            // Without a timer entry for this id, the signal is dropped.
            if (timerData != null) {
                val loadedId = this.stringArg
                val success = this.flag
                // The timer is cancelled and the state set to LOAD_FINISH before the all-finished
                // check, because that check reads this component's state too.
                timerData.getJob().cancel(null)
                plugin.updateState(loadedId, LoadState.LOAD_FINISH)
                // Once every component has finished loading, the pending timeout is no longer needed.
                if (plugin.components.all { it.state == LoadState.LOAD_FINISH }) {
                    plugin.timeoutJob?.cancel(null)
                    plugin.timeoutJob = null
                }
                // Data is refreshed before listeners receive dataList, and the outcome reported
                // depends on the stored flag.
                plugin.refreshData()
                plugin.onDataChanged.invoke(plugin.dataList)
                plugin.reportLoadEvent(if (success) LoadEvent.LOAD_SUCCESS else LoadEvent.LOAD_FAILURE, loadedId)
            }
        }
    }

    private fun cacheFeedList() {
        // Any throwable from building or storing clears the cache instead of propagating,
        // including a failed cast of the user service.
        try {
            // One timestamp goes both into the copied response and into the saved timestamp key,
            // so the two always agree.
            val currentTimeMillis = System.currentTimeMillis()
            val response = NearbyRevampResponse.copyWithCacheInfo(this.target as NearbyRevampResponse, currentTimeMillis,
                    this.flag, 1855)
            NearbyFeedCache.getKeva().storeString("nearby_cache_last_region_2column", this.stringArg)
            NearbyFeedCache.getKeva().storeString("nearby_cache_current_uid_2column",
                    (ServiceLocator31.getUserService() as AccountUserServiceImpl).getCurUserId())
            val keva: Keva = NearbyFeedCache.getKeva()
            keva.storeString("key_cache_nearby_list_2column", GsonHelper2.toJson(response))
            NearbyFeedCache.getKeva().storeLong("nearby_cache_save_timestamp", currentTimeMillis)
            // The flag passed to copyWithCacheInfo is also stored as the cache's consumed marker.
            NearbyFeedCache.getKeva().storeBoolean("nearby_cache_has_been_consumed", this.flag)
        } catch (th: Throwable) {
            NearbyFeedCache.clearCache()
        }
    }

    override fun run() {
        when (this.taskIndex) {
            0 -> runTask0()
            1 -> runTask1()
            else -> {
            }
        }
    }

    override fun toString(): String {
        return this.taskIndex.toString() + "_" + super.toString()
    }
}
