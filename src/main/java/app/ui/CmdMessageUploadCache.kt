/*
 * Keeps upload records as Gson JSON lists in the "cmd_upload" Keva repo, one key per session id.
 * addUploadInfo caps the total across all sessions at about 50. Under the lock, it flattens every
 * stored list through getUploadInfos and evicts or trims before it appends the new record. Reads
 * swallow exceptions and return empty lists, so a corrupt value looks like no data.
 * trimUploadInfos and getUploadInfos take no lock of their own.
 */
package app.ui

import Y.MessageOrderComparator
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakCmdMessageUploadInfo

class CmdMessageUploadCache {
    private val kevaProvider = { Keva.getRepo("cmd_upload") }
    private val uploadInfoListType = LazyFactory2.createDefault { StreakSettings.readLabel }
    private val lock = Any()

    fun addUploadInfo(sessionId: String, uploadInfo: StreakCmdMessageUploadInfo) {
        try {
            synchronized(lock) {
                val uploadInfos = getUploadInfos()
                // At exactly 50, one entry is evicted, the first in MessageOrderComparator(10)
                // order. Above 50, say 53, excessSize is 3, and trimming 4 leaves 49, so the
                // append brings the total back to 50.
                if (uploadInfos.size >= 50) {
                    val excessSize = uploadInfos.size - 50
                    if (excessSize == 0) {
                        // Evict the first entry in sort order
                        val (oldestSessionId, oldestInfo) = ListUtils17.firstOf(
                            ListUtils17.sortedWith(MessageOrderComparator(10), uploadInfos)
                        )
                        // Rewrites only the evicted entry's session list; remove drops the first
                        // element equal to oldestInfo.
                        val existingForSession = getInfosForKey(oldestSessionId).toMutableList()
                        existingForSession.remove(oldestInfo)
                        val json = GsonProtectorUtils.toJson(GsonHolder13.gson, existingForSession)
                        kevaProvider().storeString(oldestSessionId, json)
                    } else {
                        trimUploadInfos(excessSize + 1)
                    }
                }
                // Read after the eviction write, so an eviction from this same session is kept
                // rather than overwritten.
                val existingForSession = getInfosForKey(sessionId).toMutableList()
                existingForSession.add(uploadInfo)
                val json = GsonProtectorUtils.toJson(GsonHolder13.gson, existingForSession)
                kevaProvider().storeString(sessionId, json)
            }
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }
    }

    /**
     * Drops the first trimSize entries in MessageOrderComparator(11) order, wipes the repo and
     * writes the survivors back, regrouped by session id.
     */
    fun trimUploadInfos(trimSize: Int) {
        if (trimSize <= 0) return
        // This snapshot must be taken before the clear below, because it is the only copy of the
        // entries written back.
        val uploadInfos = getUploadInfos()
        val sorted = ListUtils17.sortedWith(MessageOrderComparator(11), uploadInfos)
        // Clear the repo, then store back the entries that remain
        kevaProvider().clear()
        // When trimSize covers every entry, the repo is simply left empty.
        if (trimSize >= sorted.size) return
        val remaining = sorted.subList(trimSize, sorted.size)
        val grouped = mutableMapOf<String, MutableList<StreakCmdMessageUploadInfo>>()
        for ((sessionId, info) in remaining) {
            val list = grouped.getOrPut(sessionId) { mutableListOf() }
            list.add(info)
        }
        for ((sessionId, infos) in grouped) {
            val json = GsonProtectorUtils.toJson(GsonHolder13.gson, infos)
            kevaProvider().storeString(sessionId, json)
        }
    }

    /**
     * Returns one (sessionId, info) pair per stored record; one unparsable value makes the whole
     * result empty.
     */
    fun getUploadInfos(): List<Pair<String, StreakCmdMessageUploadInfo>> {
        return try {
            val map = kevaProvider().getAll()
            map.map { (key, value) ->
                val infos: List<StreakCmdMessageUploadInfo> =
                    GsonHolder13.gson.fromJson(value.toString(), uploadInfoListType.value)
                Pair(key, infos)
            }.flatMap { (sessionId, infos) ->
                infos.map { info ->
                    Pair(sessionId, info)
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getInfosForKey(key: String): List<StreakCmdMessageUploadInfo> {
        return try {
            val value = kevaProvider().getString(key, null)
            // A missing key gives a null string, which Gson parses to null, so the result becomes
            // an empty list.
            GsonHolder13.gson.fromJson<List<StreakCmdMessageUploadInfo>?>(value, uploadInfoListType.value) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {
        /**
         * The lock belongs to each instance, so writes are serialized only among callers that use
         * this shared instance.
         */
        val cacheHolder = LazyFactory2.createDefault { CmdMessageUploadCache() }
    }
}
