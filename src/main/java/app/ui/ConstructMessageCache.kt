/*
 * Fetches construct-message content from ConstructMessageContentPbApi and keeps non-null responses
 * in a 100-entry LRU cache keyed by a hash of model, flavor and params. A mutex lets only one
 * fetch run at a time, so a second caller for the same key waits and then reads the cached entry
 * instead of calling the API again. Logging out clears the cache from a coroutine on the host's IO
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.utils.IMDispatchers
import com.ss.android.ugc.aweme.im.sdk.common.data.service.ConstructMessageContentPbApi
import com.ss.android.ugc.aweme.im.service.service.ConstructMessageContentPbResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConstructMessageCache {

    @Volatile
    private var ttDispatchersInstance: IMDispatchers? = null

    // 双重检查，首次访问时从宿主获取调度器
    private val ttDispatchers: IMDispatchers
        get() = ttDispatchersInstance ?: synchronized(this) {
            ttDispatchersInstance ?: (ImHostApi.dispatchers() as IMDispatchers).also {
                ttDispatchersInstance = it
            }
        }

    /**
     * Reading ttDispatchers here resolves the host dispatchers as soon as the cache is built;
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(ttDispatchers.io + SupervisorJob())
    private val cache = LruCache<String, ConstructMessageContentPbResponse>(100)
    private val mutex = Mutex()

    companion object {

        /*
        * 构建缓存 key：model、flavor 与参数相同时复用同一份缓存
        * */
        @JvmStatic
        fun buildCacheKey(model: Int, flavor: String, params: Map<String, String>): String {
            val flattened = buildString {
                append(model)
                append('-')
                append(flavor)
                append('-')
                // Sorting by key makes the key independent of map order, so {b:2, a:1} with model
                // 3 and flavor x flattens to "3-x-a:1-b:2", the same as {a:1, b:2}.
                append(params.entries.sortedBy { it.key }.joinToString("-") { "${it.key}:${it.value}" })
            }

            return flattened.hashCode().toString()
        }
    }

    init {
        ServiceLocator.get()
            .getAccountService()
            .addListener(
                object : AccountServiceListener {
                    override fun onLogoutCallback() {
                        // The clear runs asynchronously on the IO scope rather than inside the
                        // logout callback itself.
                        scope.launch {
                            cache.clear()
                        }
                    }
                }
            )
    }

    suspend fun fetchConstructMessageContent(
        model: Int,
        flavor: String,
        context: String,
        contextParams: Map<String, String>,
    ): ConstructMessageContentPbResponse? {
        return mutex.withLock {
            // The context argument is not part of the key, so calls that differ only in context
            // share one cached response.
            val cacheKey = buildCacheKey(model, flavor, contextParams)

            // Read from cache
            cache[cacheKey]
            // Loads data from api and stores it in cache
                ?: run {
                    ConstructMessageContentPbApi.constructMessageContentPb(
                        model,
                        flavor,
                        context,
                        contextParams.toJson(false), /*map -> json str*/
                    ).also {
                        // Null responses are not stored, so a failed load is attempted again on
                        // the next call.
                        if (it != null) {
                            cache.put(cacheKey, it)
                        }
                    }
                }
        }
    }
}
