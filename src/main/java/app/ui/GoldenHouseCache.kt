package app.ui

import synthetic.UriRunnable
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.setCacheSourceType
import com.ss.android.ugc.aweme.feed.model.setPullType
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS144S1100000_1
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS537S0100000_10
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Objects
import java.util.concurrent.CountDownLatch

/**
 * GoldenHouse 离线缓存
 *
 * 职责：
 * - 缓存生命周期管理
 * - 协调缓存池、拉取与预加载
 * - 提供对外统一接口
 */
class GoldenHouseCache : CacheLoadListener, CacheProvider {

    companion object {

        @JvmField
        val LOGGER = FeedScene2("GoldenHouse")

        /**
         * 分发缓存条目：命中时标记来源并通知观察者，未命中时通知观察者
         */
        @JvmStatic
        fun notifyCacheEntry(cache: GoldenHouseCache, entry: CacheEntry?) {
            if (entry != null) {
                LOGGER.debug(AwS537S0100000_10(entry, 1789))
                entry.value?.setPullType(11)
                entry.value?.setCacheSourceType(CacheSourceType2.GOLDEN_HOUSE.ordinal)
                for (observer in cache.cacheObservers) {
                    observer.onCacheHit()
                }
            } else {
                LOGGER.warn(AFwS184S0000000_10.`get$arr$`(450))
                for (observer in cache.cacheObservers) {
                    observer.onCacheMiss()
                }
            }
        }
    }

    @Volatile
    var pendingCount = 0

    var job: Job2? = null

    val entrySorter = CacheEntrySorter()
    val config = CacheConfig7(QualityLevels.getCurrent().capacity)
    var cachePool = GHouseCachePool(entrySorter, config, this)
    val syncEnabledLazy = kotlin.lazy {
        HostConfigBridge.instance.getSyncPolicy()
    }
    val stateHandlers = hashMapOf(
        FetchTrigger.INITIALIZE to InitializeStrategy(),
        FetchTrigger.ENTER_BACKGROUND to BackgroundSupplyStrategy(),
        FetchTrigger.CACHE_NOT_ENOUGH to CacheNotEnoughStrategy()
    )
    val accountListener = CacheUserChangeListener(this)
    val contextLazy = kotlin.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, ExceptionHandlerFactory())
    val cacheScope = ScopeHolder2(
        CoroutineDispatchers.defaultDispatcher + contextLazy.value
    )

    // ========== Fetcher链 ==========

    val fetchExecutor = run {
        val fallbackFetcher = NullFetcher()
        val networkFetcher = OfflineFeedFetcher()
        FallbackCacheSource(networkFetcher, fallbackFetcher)
    }

    // ========== 协程Job管理 ==========

    var preloadJob: SupervisorJob2? = SupervisorJob2(cacheScope.scopeJob)
    var loadJob: SupervisorJob2? = SupervisorJob2(cacheScope.scopeJob)

    // ========== 监听器 ==========

    val cacheObservers = ArrayList<CacheCallback2>()
    val pendingRequests = ArrayList<CacheEntryListener>()
    val loadState = ValueHolder17(CacheState2.UNINITIALIZED)

    /**
     * 获取已缓存数量（含处理中的数量）
     */
    override val cachedCount: Int
        get() {
            if (loadState.get() == CacheState2.DISABLED) {
                return 0
            }
            val realCount = if (cachePool.cacheLoaded) cachePool.getCacheSize() else KevaArrayReader.read(CacheMetaStore.kevaLazy.value, CacheMetaStore.metaKey()).size
            return realCount + pendingCount
        }

    override fun start() {
        cacheScope.launch(MainDispatcherHolder.dispatcher.immediate) { StartCoroutine(this@GoldenHouseCache)() }
        if (QualityLevels.getCurrent().autoCleanCache) {
            cacheScope.launch { AutoCleanCoroutine(this@GoldenHouseCache)() }
        }
    }

    /**
     * 获取源类型
     */
    override fun getSourceType(): CacheSourceType2 = CacheSourceType2.GOLDEN_HOUSE

    fun isSyncEnabled(): Boolean = syncEnabledLazy.value

    /**
     * 获取加载状态
     */
    fun getLoadState(): CacheState2 = loadState.get()

    fun getCachedCountInternal(): Int {
        val size = cachePool.cacheEntries.get().entries.count { !it.consumed }
        return size + if (QualityGate2.enabledLazy.value) pendingCount else 0
    }

    /**
     * 初始化缓存系统
     */
    fun initialize() {
        if (!CacheEnabledChecker.checkEnabled()) {
            loadState.set(CacheState2.DISABLED)
            return
        }

        val reference = loadState.reference
        // CAS 失败但状态仍为 UNINITIALIZED 时重试
        do {
            if (reference.compareAndSet(CacheState2.UNINITIALIZED, CacheState2.LOADING)) {
                VideoCacheManager2.instance.register(this)
                LOGGER.debug(LoadingStateMessage())
                CacheTimestamps.lastLoadTime = System.currentTimeMillis()

                cacheScope.launch { InitCoroutine(this@GoldenHouseCache)() }
                loadJob?.LJIIZILJ(ClearMainJob(this))
                preloadJob?.LJIIZILJ(ClearSecondaryJob(this))
                return
            }
        } while (reference.get() == CacheState2.UNINITIALIZED)
    }

    /**
     * 释放资源
     */
    fun release() {
        VideoCacheManager2.instance.unregister(this)

        cacheObservers.clear()
        pendingRequests.clear()
        cachePool.close()
        (ServiceLocator31.getAccountService() as AccountUserServiceImpl).removeListener(accountListener)
        stateHandlers.values.forEach { it.stop() }
        LOGGER.debug(AFwS184S0000000_10.`get$arr$`(448))
        // 取消旧的 scope Job，并基于父 Job 重建 scope 与 job
        cacheScope.scopeJob.cancel(null)
        cacheScope.scopeJob = ScopeJob(cacheScope.parentJob)
        loadJob = SupervisorJob2(cacheScope.scopeJob)
        preloadJob = SupervisorJob2(cacheScope.scopeJob)

        // 重建缓存池
        cachePool = GHouseCachePool(entrySorter, config, this)
        loadState.set(CacheState2.UNINITIALIZED)
    }

    /**
     * 获取缓存大小
     */
    override val size: Int
        get() {
            if (loadState.get() == CacheState2.DISABLED) {
                return 0
            }
            return if (cachePool.cacheLoaded) cachePool.getCacheSize() else KevaArrayReader.read(CacheMetaStore.kevaLazy.value, CacheMetaStore.metaKey()).size
        }

    override fun onCacheEntries(entries: List<CacheEntry>) {
        LOGGER.debug(AwS535S0100000_8(entries, 964))
        cacheScope.launch(MainDispatcherHolder.dispatcher.immediate) { PersistCoroutine(this@GoldenHouseCache, entries)() }
    }

    override fun fetchBlocking(request: CacheRequest): CacheLoadResult {
        return runBlocking { FetchBlockingCoroutine(this@GoldenHouseCache)() } as CacheLoadResult
    }

    override fun onAwemeRemoved(item: CommonCacheItem) {
        if (item.providerType == CacheSourceType2.GOLDEN_HOUSE) {
            val videoId = item.key
            if (videoId.isEmpty()) {
                return
            }
            val pool = cachePool
            pool.scope.launch { EntryConsumedCoroutine(pool, videoId)() }
        }
    }

    override fun onAwemeAdded(item: CommonCacheItem) {
        if (getLoadState() == CacheState2.DISABLED) {
            return
        }
        val videos = item.aweme?.let { java.util.Collections.singletonList(it) } ?: return
        preloadAwemes(item.source ?: "unknown", videos)
    }

    override fun getDefaultResult(request: CacheRequest): CacheLoadResult {
        return CacheLoadResult(false, null)
    }

    /**
     * 处理缓存请求
     */
    override fun onRequest(request: CacheRequest, callback: CacheCallbackWrapper) {
        cacheScope.launch { CacheVideoCoroutine(this@GoldenHouseCache, callback)() }
    }

    /**
     * 批量添加预加载任务
     */
    fun preloadAwemes(source: String, awemes: List<Aweme>) {
        if (getLoadState() == CacheState2.DISABLED) return
        LOGGER.debug(AwS144S1100000_1(source, awemes, 6))

        if (awemes.isEmpty()) {
            return
        }
        if (config.capacity - getCachedCountInternal() > 0) {
            cacheScope.launch { PutCacheCoroutine(this@GoldenHouseCache, awemes, source)() }
        }
    }

    /**
     * 逐个为视频选择码率并提交预加载任务
     */
    fun cacheAwemes(awemes: List<Aweme>, source: String, latch: CountDownLatch) {
        if (awemes.isEmpty()) return
        val startTime = System.currentTimeMillis()
        val total = awemes.size
        if (isSyncEnabled()) {
            synchronized(this) { pendingCount += total }
        }
        awemes.forEachIndexed { index, aweme ->
            val totalCount = awemes.size
            val addTime = total + startTime - index
            LOGGER.info(AwemeLogLambda(aweme, 104))
            if (QualityLevels.getCurrent().videoHighQuality) {
                // 从预解析结果中筛选码率
                val parsedUrlModel = PreloadManager3.getVideoUrlModel(aweme)
                BitRateSelector.filterBitRates(aweme, parsedUrlModel, CacheStrategy3.GOLDEN_CACHE, true)
                // 将筛选结果更新到 aweme.video.bitRate
                val parsedBitRates = parsedUrlModel?.bitRate
                if (parsedBitRates != null) {
                    val bitRate = parsedBitRates.mapNotNull {
                        SimVideoConverter2.convert(it)
                    }
                    if (bitRate.isNotEmpty()) {
                        aweme.video.setBitRate(bitRate)
                    }
                }
                val builder = StringBuilderPool.acquire().append("select bit_rate: ")
                StringBuilderPool.release(builder.append(aweme.video?.bitRate))
            } else {
                // 普通画质模式：选择最低码率
                val parsedUrlModel = PreloadManager3.getVideoUrlModel(aweme)
                val bitRate = parsedUrlModel?.bitRate
                    ?.mapNotNull { SimVideoConverter2.convert(it) }
                    ?.minByOrNull { it.bitRate }
                if (bitRate != null) {
                    aweme.video.setBitRate(listOf(bitRate))
                    val selectedBitRate = aweme.video?.bitRate
                    Objects.toString(selectedBitRate)
                }
            }
            val localReporter = CacheVideoRequest(
                source = source,
                startTime = startTime,
                totalCount = totalCount,
                aweme = aweme,
                addTime = addTime,
                cache = this,
                latch = latch
            )
            val listener = AwemeCacheListener(aweme, localReporter)
            val metrics = PreloadManager3.submitPreload(
                aweme,
                ReporterHolder(
                    Int.MAX_VALUE,
                    PreloadPriority.PRELOAD_TASK_PRIORITY_LOW,
                    PreloadSceneInfo(CacheConfig12.GHouse, listener.cacheKey),
                    listener
                )
            )
            // 记录本地 load start 时间
            listener.loadTime = System.currentTimeMillis()
            if (metrics == null) {
                val cacheKey = listener.cacheKey
                VideoCacheManager.getInstance().removeCache(cacheKey)
                PreloadManager3.removeAweme(aweme)
                localReporter.onFailed()
                localReporter.onFinished(0)
            } else {
                val originCover = aweme.video?.originCover
                if (originCover != null) {
                    val urlList = originCover.urlList
                    if (urlList != null && !urlList.isEmpty()) {
                        val uri = UriProtector.parse(ListProtector.get(originCover.urlList, 0))
                        ExecutorHolder11.instance().submit(UriRunnable(uri, 55))
                    }
                }
            }
        }
    }
}
