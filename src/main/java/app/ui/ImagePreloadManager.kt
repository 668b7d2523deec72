/*
 * Runs image preloads with a cap on how many run at once. Callers add resources through preload,
 * which queues them in pending and calls drain. drain moves resources into activeResources while
 * activeCount stays under config.maxConcurrentTasks. A resource is dropped early when it has no
 * URL, its x-expires time has passed, or its image is already on disk. Otherwise a data source is
 * subscribed with a PreloadCallback, and a coroutine waits on it. removeResource frees a slot and
 * calls drain again, so slots are refilled as soon as they free up.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 图片预加载，同时进行的任务数受配置限制
 */
class ImagePreloadManager(val config: PreloadConfig) : Preloader {

    /**
     * Passed to the preload listener's onStart as the category for every resource started here.
     */
    override val category: String = "image"

    /**
     * Holds resources waiting for a free slot, in arrival order, and may be filled from several
     * threads.
     */
    private val pending = ConcurrentLinkedQueue<IMImagePreloadResource>()

    /**
     * Maps resourceId to the resource that holds a slot, so an id already running is not started
     * twice.
     */
    private val activeResources = ConcurrentHashMap<String, IMImagePreloadResource>()

    /**
     * Counts held slots. It rises only when an entry is added to activeResources and falls only
     * when one is removed, so it follows the map's size.
     */
    private val activeCount = AtomicInteger(0)

    /**
     * The engine is fetched on first use, so no engine is obtained until a resource actually needs
     * a controller.
     */
    private val engineLazy: Lazy<ImagePipeline> = lazy { DraweeControllerFactory.getCacheCleaner() }
    private val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)

    /**
     * Queuing and draining happen on the IO scope, so callers are not blocked by cache lookups or
     * request building.
     */
    override fun preload(targets: List<IMImagePreloadResource>) {
        scope.launch {
            targets.forEach { pending.add(it) }
            // 从队列中取出并发送
            drain()
        }
    }

    /**
     * The count is decremented only when the id is present, so removing the same id twice cannot
     * push the count below the number of active entries. drain always runs afterwards to fill the
     * freed slot.
     */
    fun removeResource(resourceId: String) {
        if (activeResources.containsKey(resourceId)) {
            activeResources.remove(resourceId)
            activeCount.decrementAndGet()
        }
        drain()
    }

    fun drain() {
        // The loop stops once the cap is reached. Remaining items wait in pending until a
        // removeResource call drains again.
        while (activeCount.get() < config.maxConcurrentTasks && pending.isNotEmpty()) {
            val resource = pending.poll() ?: break
            // A resource whose id is already active has been polled, so it is discarded here and
            // is not put back in the queue.
            if (activeResources.containsKey(resource.resourceId)) {
                continue
            }
            // The slot is claimed before any checks, so every early exit below must call
            // removeResource to release it.
            activeResources[resource.resourceId] = resource
            activeCount.incrementAndGet()
            try {
                val extra = resource.extras
                val cacheSpace = extra?.get("CACHE_SPACE") as? String
                val url = extra?.get("URL") as? String
                if (url.isNullOrEmpty()) {
                    removeResource(resource.resourceId)
                    continue
                }

                // A named cache space selects that disk cache from diskCacheMap. Without one, the
                // main disk cache is used. An unknown name gives null, and the cache check below
                // is then skipped.
                val diskCache = if (cacheSpace != null) {
                    CacheManager.getDiskCacheFactory().diskCacheMap[cacheSpace] as DiskCache?
                } else {
                    CacheManager.getDiskCacheFactory().mainDiskCache
                }
                val uri = UriProtector.parse(url)
                if (uri != null && uri.isHierarchical) {
                    val expires = uri.getQueryParameter("x-expires")
                    if (!TextUtils.isEmpty(expires)) {
                        try {
                            // An empty or missing expiry becomes 0. With no host API, t is 0.
                            val d = expires?.let { CastLongProtector.parseLong(it) } ?: 0L
                            val t: Long = IMHostApi.instance?.currentTime() ?: 0L
                            // A ten-digit expiry is taken as seconds, so the clock is divided by
                            // 1000. For example, expires 1000000000 with t 1000000005000 gives
                            // current 1000000005, which is greater than d, so the resource is
                            // dropped. Other lengths compare t directly.
                            val current =
                                if (expires?.length == 10) (t / 1000).toLong() else t
                            // 如果image 申请的待请求资源已经过期，就不再预加载了
                            if (current > d) {
                                removeResource(resource.resourceId)
                                continue
                            }
                        } catch (e: NumberFormatException) {
                            // ignore
                        }
                    }
                }
                // The cache space also becomes the request's cache channel, so the key computed
                // next matches the selected disk cache.
                val imageRequest = ImageRequestBuilder.of(uri)
                    .apply { if (cacheSpace != null) cacheChannel = cacheSpace }
                    .build()
                val cacheKey = CacheFactory.getInstance().getCacheKeyFor(imageRequest, null)
                // An image already in the chosen disk cache is not fetched again, and its slot is
                // released at once.
                if (diskCache?.contains(cacheKey) == true) {
                    removeResource(resource.resourceId)
                    continue
                }
                val controller = PreloadCallback(
                    this,
                    resource
                )
                pluggableSpiForReal(IIMPreloadService::class.java)?.getPreloadListener()?.onStart(
                    resource.resourceId,
                    category
                )
                // The data source is created first, then the callback is subscribed on the shared
                // executor, and then its completion is awaited separately.
                val dataSource = engineLazy.value.createController(imageRequest, resource.resourceId)
                dataSource.subscribe(
                    controller,
                    ExecutorHolder.getExecutor()
                )
                // The data source is closed whether or not the await failed. A cancellation is
                // rethrown after closing. Any other failure releases the slot. On success, nothing
                // is removed in this block.
                scope.launch {
                    val exception =
                        try {
                            dataSource.await()
                            null
                        } catch (t: Throwable) {
                            t
                        }

                    dataSource.close()
                    exception?.let {
                        if (it is CancellationException) throw it
                        removeResource(resource.resourceId)
                    }
                }
            } catch (e: Exception) {
                // Any exception while setting up a resource releases its slot, so the loop carries
                // on with the next one.
                removeResource(resource.resourceId)
            }
        }
    }
}
