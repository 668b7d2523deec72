/*
 * Keeps per-user AIGC quota caches and request parameters in memory and mirrors the cache map to
 * Keva as JSON under a key built from the current user ID. getCurrentUserId detects account
 * switches by clearing and reloading the cache, and load and persist both go through it, so they
 * always use the active user's key.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.QuotaCache
import com.ss.android.ugc.aweme.aikit.api.create.QuotaRequestParam

object QuotaCacheStore {
    val keva: Keva = Keva.getRepo("AIGC_NEW_QUOTA_MANAGER")
    val gson = Gson()

    /** QuotaRequestParam source=>QuotaRequestParam 映射  */
    val requestParams = mutableMapOf<Source, QuotaRequestParam>()

    /** Source=>QuotaCache映射  */
    val cacheBySource = mutableMapOf<Source, QuotaCache>()

    val liveData = MutableLiveData<QuotaCache>()

    private var currentUserId: String? = ""

    init {
        load()
    }

    // 用户切换时清空缓存并按新用户重新加载
    fun getCurrentUserId(): String? {
        val newUserId = ServiceLocator30.get().accountService.currentUserID
        if (currentUserId != newUserId) {
            // Assigned before load, so the nested getCurrentUserId call inside load sees a match
            // and does not reload again.
            currentUserId = newUserId
            cacheBySource.entries.removeAll { true }
            load()
        }
        return currentUserId
    }

    fun load() {
        try {
            val raw = keva.getString("USER_CACHE_KEY_" + getCurrentUserId(), null)
            // Missing or empty stored text leaves the current map untouched.
            if (raw.isNullOrEmpty()) return
            val type = QuotaCacheMapType().type

            val decoded = try {
                gson.fromJson<MutableMap<Source, QuotaCache>>(raw, type)
            } catch (e: Exception) {
                null
            }

            decoded?.let { data ->
                cacheBySource.apply {
                    clear()
                    putAll(data.filterValues { !it.isFresh() })
                }
            }
        } catch (e: Exception) {
        }
    }

    fun persist() {
        try {
            keva.storeString("USER_CACHE_KEY_" + getCurrentUserId(), gson.toJson(cacheBySource))
        } catch (e: Exception) {
        }
    }

    fun QuotaCache.isFresh(): Boolean {
        // A cache with no timestamp counts as not fresh.
        return tsp?.let { !TimeUtils6.isExpired(it) } ?: false
    }
}
