/*
 * Holds process-wide quick-share state: id sets per item, an LRU cache of Pitaya pre-results, and
 * the time when the button becomes available again, persisted through keva. isAvailable reads the
 * stored timestamp once and keeps it in memory. updateAvailableTimestamp refreshes both the
 * in-memory flag and the stored value.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

@Suppress("PropertyName")
object QuickShareManager {

    val keva = LazyFactory2.create(QuickShareKevaRepoProvider())

    var keyLoaded = false

    @Volatile
    var available = true

    var availableSource = ""

    val pendingMap = LazyFactory2.create(PendingContactMapProvider())

    val shownIds = mutableSetOf<String>()
    val recalledIds = mutableSetOf<String>()
    val pendingIds = mutableSetOf<String>()

    /**
     * Keyed by aid; beyond 100 items the least recently used entry is evicted.
     */
    val preResultCache = LruCache<String, PitayaResult>(100)

    val mobRecalledIds = mutableSetOf<String>()

    fun getPreResult(aweme: Aweme?): PitayaResult? {
        if (aweme == null) return null

        return preResultCache[aweme.aid].also {
            QuickShareLogger.i("QuickShareManager", "enableQuickShareByPiyataPreResult ${aweme.aid}  $it")
        }
    }

    val scoreStore = QuickShareRecordStore()

    /**
     * An existing entry is kept if the new result was triggered by first_frame or the stored one
     * already shows. So a stored show=true survives any later result, while a stored non-showing
     * entry is replaced by a result from another trigger.
     */
    fun putPreResult(aweme: Aweme?, summer: PitayaResult) {
        if (aweme == null) return

        val result = preResultCache[aweme.aid]
        if (result != null && (summer.triggerSource == "first_frame" || result.show == true)) {
            return
        }

        preResultCache.put(aweme.aid, summer)
    }

    /**
     * The timestamp is in seconds and is multiplied by 1000 for comparison. Calls are ignored when
     * the option is off or the value is not positive.
     */
    fun updateAvailableTimestamp(timestampSecond: Long, source: String) {
        if (!QuickShareOpt.enabled || timestampSecond <= 0) {
            return
        }
        available = System.currentTimeMillis() > timestampSecond * 1000
        availableSource = source
        keva.value.storeLong("quick_share_button_next_available_timestamp", timestampSecond)
        QuickShareLogger.i("QuickShareManager", "updateQuickShareButtonAvailableTimestamp $timestampSecond $available")
    }

    fun isAvailable(): Boolean {
        // Runs only on the first call. A missing key reads as 0, which counts as available, and a
        // negative stored value means unavailable.
        if (QuickShareOpt.enabled && !keyLoaded) {
            val availableTimestamp =
                keva.value.getLong("quick_share_button_next_available_timestamp", 0L)
            keyLoaded = true
            available = availableTimestamp >= 0 && System.currentTimeMillis() > availableTimestamp * 1000
        }

        return available
    }

    /**
     * A null id is never pending.
     */
    fun isPending(id: String?): Boolean {
        if (id == null) return false
        return pendingIds.contains(id)
    }

}
