/*
 * Keeps search suggestion history in memory as a SearchSugResponse and fills it once from a
 * key-value repo, where it is stored as JSON. When SugDatabaseOptFlag is on, first access to the
 * object starts checkHistory on an IO scope, and loadFromStorage does nothing. Otherwise loading
 * also needs LimitGate enabled and skipStorage false. Loading is guarded by the object's monitor
 * and the loaded flag, so concurrent callers read storage at most once.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.aweme.search.model.SugExtraInfo
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SugHistoryCache {

    var job: Job? = null

    // 使用SearchSugResponse结构来存储历史记录
    var sugResponse: SearchSugResponse = SearchSugResponse().apply {
        this.sugList = mutableListOf<SearchSugEntity>()
    }

    /**
     * When true, loadFromStorage returns without touching storage or setting loaded.
     */
    var skipStorage = false

    var loaded = false

    val scope =
        CoroutineScopeFactory2.create(kotlinx.coroutines.Dispatchers.IO + JobFactory.getJob())

    /**
     * Runs on first access to the object; checkHistory is launched and not awaited.
     */
    init {
        if (SugDatabaseOptFlag.isSugDatabaseOptEnabled()) {
            scope.launch {
                checkHistory()
            }
        }
    }

    val keva = LazyFactory2.lazy { Keva.getRepo("sug_history_cache") }

    fun loadFromStorage() {
        if (SugDatabaseOptFlag.isSugDatabaseOptEnabled()) {
            return
        }
        if (!LimitGate.isEnabled()) {
            return
        }
        if (skipStorage) {
            return
        }
        // Locking on the object makes the loaded check-and-set atomic across threads.
        synchronized(this) {
            try {
                val startTime = System.currentTimeMillis()
                // 只加载一次
                if (!loaded) {
                    // Set before reading, so a failed or empty read is not retried.
                    loaded = true
                    val string = keva.value.getString("history_sug_response", "")
                    if (string.length > 0) {
                        val response = GsonProviderHolder.getInstance().getGson()
                            .fromJson(string, SearchSugResponse::class.java)
                        if (response != null) {
                            response.sugList?.forEach {
                                // Entries missing sugExtraInfo get an empty SugExtraInfo, so every
                                // kept entry has one.
                                if (it.sugExtraInfo == null) {
                                    it.sugExtraInfo = SugExtraInfo()
                                }
                            }
                            // History is replaced only when parsing yields a non-null response; a
                            // blank stored value keeps the initial empty list.
                            sugResponse = response
                            StringBuilderUtils.logBuilder(
                                StringBuilderUtils.newBuilder()
                                    .append("Loaded ")
                                    .append(response.sugList?.size ?: 0)
                                    .append(" items from storage")
                            )
                        }
                    }
                    StringBuilderUtils.logBuilder(
                        StringBuilderUtils.newBuilder()
                            .append("loadFromStorage cost:")
                            .append(System.currentTimeMillis() - startTime)
                            .append("ms")
                    )
                }
            } catch (e: Exception) {
            }
        }
    }
}
