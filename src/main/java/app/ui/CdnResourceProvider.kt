/*
 * Serves a request from the network resource cache, reusing any fetch already running for the same
 * URL. The path runs from fetch into fetchResource: register the task in fetchingTasks or join the
 * running task; otherwise get or create the cache pool for the URL key and look up an entry. A
 * fresh entry is returned at once. A stale one may be returned as is, used as a heuristic answer
 * while a background refresh runs, or used for a conditional request. Every path that answers from
 * cache calls releaseRequest, so the URL registrations it owns are dropped.
 */
package app.ui

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadAsyncTask
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** 通过 CDN 获取资源, 同一 URL 上进行中的请求会被复用 */
object CdnResourceProvider : ResourceFetcher4 {

    /**
     * Maps each URL to the task now fetching it. Entries are added with putIfAbsent in
     * fetchResource. Removal always uses remove(key, value), so one caller never drops another
     * caller's registration.
     */
    val fetchingTasks = ConcurrentHashMap<UrlBundle, FetchTask<FetchResult>>()

    override val name: String
        get() = "cdn"

    override fun isCacheable() = false

    override fun isReusable(chain: ResourceProcessChain) = true

    override fun callbackMode() = CallbackMode.REGISTER_CALLBACK

    override fun dispatch(callback: ResourceCallback, request: ResourceRequestArgs) {
        ResourceFetchDispatch.dispatchFetch(this, request, callback)
    }

    /**
     * Returns false only when the provider reports STRESSFUL; a null provider also yields true.
     */
    override fun isAsync(): Boolean = StatusHolder4.provider?.networkStatus != NetworkStatus5.STRESSFUL

    override fun fetch(
        logger: ParamBundle,
        request: GeckoRequest,
        reporter: ResourceErrorLog,
        chainState: ChainState2,
        callback: ResourceCallback
    ) {
        val interceptor = request.interceptor
        val listeners = request.listeners
        // Both values are needed downstream: the interceptor gives the URL and the cache pool
        // slot, and the listeners become the task registered for the URL.
        if (interceptor == null || listeners == null) {
            CacheLog.logger.error("cdn", "provideResource",
                "cannot get required information")
            callback.invoke(null)
        } else {
            // The first attempt starts with retryCount 0. The count is added to each logger mark,
            // such as "cdn_reuse0".
            fetchResource(0, reporter, request, chainState, interceptor, listeners, logger, callback)
        }
    }

    /**
     * 优先复用同一 URL 上进行中的请求, 否则查找缓存, 必要时发起网络请求
     */
    fun fetchResource(
        retryCount: Int, reporter: ResourceErrorLog, request: GeckoRequest,
        chainState: ChainState2, interceptor: RedirectContext, task: FetchTask<FetchResult>,
        logger: ParamBundle, callback: ResourceCallback) {
        val urlBundle = interceptor.urlBundle
        while (true) {
            // putIfAbsent returns null once this task is registered, which ends the loop.
            // Otherwise it returns the task already running for the URL, and this request tries to
            // attach to it.
            val reuseTask = fetchingTasks.putIfAbsent(urlBundle, task) ?: break
            logger.mark("cdn_reuse$retryCount")
            // These fields are set only while the reuse attempt runs and are cleared again if it
            // fails.
            chainState.reuseTask = reuseTask
            chainState.tag = "cdn_reusing_cache"
            val ret = reuseTask.tryReuse(task)
            if (ret) {
                // A successful reuse means the running task takes over, so this request stops here
                // after dropping any registrations it holds.
                releaseRequest(interceptor, task)
                return
            }
            chainState.tag = null
            chainState.reuseTask = null
            // 复用失败, 移除旧任务后重新登记
            fetchingTasks.remove(urlBundle, reuseTask)
        }

        val filterKey = urlBundle.key
        CacheLog.logger.debug { "[cdn]: fetch cache, key=$filterKey" }

        // 获取或创建该 key 对应的缓存池, 新建时从磁盘恢复已记录的缓存文件
        lateinit var cachePool: CachePool<CacheEntry>
        // Pools are held by weak reference, so a collected pool reads as null and is created
        // again.
        val existingPool = NetCacheManager.cachePools[filterKey]?.get()
        if (existingPool != null) {
            // 等待创建者完成加载
            synchronized(existingPool) {}
            cachePool = existingPool
        } else {
            val newPool = CachePool<CacheEntry>()
            // Stays true unless another thread's pool wins the race. It is passed to
            // removeCacheFile for each discarded file.
            val poolCreated = BooleanHolder()
            poolCreated.element = true
            // newPool is locked before it is published, so any thread that finds it in cachePools
            // waits at the empty synchronized block.
            synchronized(newPool) {
                val poolRef = WeakReference(newPool)
                while (true) {
                    // If another live pool is already mapped, this thread waits for it and uses
                    // it, and newPool is dropped. A cleared reference is removed, and the loop
                    // tries to publish again.
                    val previousRef = NetCacheManager.cachePools.putIfAbsent(filterKey, poolRef)
                    var discarded = false
                    if (previousRef != null) {
                        poolCreated.element = false
                        val previousPool = previousRef.get()
                        if (previousPool == null) {
                            NetCacheManager.cachePools.remove(filterKey, previousRef)
                            continue
                        }
                        synchronized(previousPool) {}
                        cachePool = previousPool
                        break
                    }
                    // The index on disk is a comma-separated list of file names, restored from
                    // last to first. For "a,b,c" the order is c, b, a. With no stored index the
                    // pool starts empty.
                    CacheIndexStore.storage.getStringJustDisk(filterKey, null)?.split(",")?.let { fileNames ->
                        for (index in fileNames.size - 1 downTo 0) {
                            val fileName = fileNames[index]
                            runCatching {
                                // A null result and a thrown exception are handled the same way:
                                // the file is deleted and the index is marked for a rewrite.
                                if (CacheEntry.restore(filterKey, fileName, newPool) == null) {
                                    NetCacheManager.removeCacheFile(fileName, poolCreated)
                                    discarded = true
                                }
                            }.exceptionOrNull()?.let { e ->
                                NetCacheManager.removeCacheFile(fileName, poolCreated)
                                CacheLog.logger.warn("NetCacheManager", "createOrGetCachePool",
                                    "file $fileName corrupted", e)
                                discarded = true
                            }
                        }
                        if (discarded) {
                            // The index is rewritten only if some file was dropped, so it stops
                            // listing deleted files. The rewrite runs off this thread.
                            BackgroundExecutor2.post { NetCacheManager.saveCacheIndex(newPool, filterKey) }
                        }
                    }
                    cachePool = newPool
                    break
                }
            }
        }

        // nextStep is called with a FetchError whenever neither the cache nor the network can
        // serve the request: code 1 when online fetch is off, code 7 when no NetRequest can be
        // built.
        val nextStep = RedirectStep(retryCount, reporter, request, chainState, interceptor, task, logger, callback)

        // Boxes let the onCacheFound lambda below report its result to this method.
        val cacheEntry = ValueBox<CacheEntry?>()
        val expiredCacheEntry = ValueBox<CacheEntry?>()

        interceptor.cachePool = cachePool

        val headers = ValueBox<Map<String, String>?>()
        // This may be replaced later by a copy that adds conditional headers.
        headers.element = request.headers

        // 先执行一次缓存查找
        logger.mark("cdn_cache$retryCount")
        val useHeuristic = BooleanHolder()
        val url = urlBundle.parsedUrl()
        // A fresh entry goes to cacheEntry. A stale entry goes to expiredCacheEntry, and it is
        // also checked for heuristic freshness.
        val onCacheFound = { entry: CacheEntry ->
            if (HttpCacheManager.isFresh(entry, request, headers.element)) {
                cacheEntry.element = entry
            } else {
                expiredCacheEntry.element = entry
                useHeuristic.element = HttpCacheManager.isHeuristicFresh(entry, request)
            }
        }
        cachePool.access { it.find(url, filterKey)?.let(onCacheFound) }
        cacheEntry.element?.let { entry ->
            // 缓存命中, 直接返回结果
            chainState.apply {
                tag = "cdn_cache"
                addConverter(CacheToFileConverter(entry))
                addConverter(CacheToBytesConverter(entry))
                addConverter(CacheToStreamConverter)
            }
            // 更新访问时间
            runCatching { entry.file?.setLastModified(System.currentTimeMillis()) }
            callback(entry.metadata.info)
            releaseRequest(interceptor, task)
            return
        }

        // 未命中缓存, 执行联网检查与下载
        val netRequest = if (request.disableOnline || request.localOnly) {
            nextStep(FetchError(1, null, "disable fetch online resource"))
            return
        } else {
            val netInterceptor = ContainerForestConfig.interceptor
            expiredCacheEntry.element?.let { expiredEntry ->
                if (request.ignoreExpiration) {
                    // 忽略过期时间, 直接返回过期缓存内容
                    chainState.apply {
                        tag = "cdn_expired_cache"
                        addConverter(CacheToFileConverter(expiredEntry))
                        addConverter(CacheToBytesConverter(expiredEntry))
                        addConverter(CacheToStreamConverter)
                    }
                    runCatching { expiredEntry.file?.setLastModified(System.currentTimeMillis()) }
                    callback(expiredEntry.metadata.info)
                    releaseRequest(interceptor, task)
                    return
                }
                // 用过期缓存的校验信息构造条件请求头
                val metadata = expiredEntry.headers.orEmpty()
                val lastModified = metadata["last-modified"]
                val etag = metadata["etag"]
                // Example: an expired entry with only an etag of "v2" gives the request headers
                // plus If-None-Match: v2. With neither validator, the headers are left as they
                // are.
                if (lastModified != null || etag != null) {
                    val prevHeaders = headers.element
                    val builder = mutableMapOf<String, String>()
                    if (prevHeaders != null) {
                        builder.putAll(prevHeaders)
                    }
                    lastModified?.let {
                        builder["If-Modified-Since"] = it
                    }
                    etag?.let {
                        builder["If-None-Match"] = it
                    }
                    headers.element = builder
                }
            }
            // In the heuristic case the online-fetch mark is skipped, because the cached entry
            // answers first.
            if (!useHeuristic.element) {
                logger.mark("cdn_online_fetch$retryCount")
            }
            netInterceptor.intercept(
                interceptor.urlBundle.url,
                interceptor.urlBundle.uri,
                headers.element, request)
        }
        // intercept can return null; this is reported as code 7.
        if (netRequest == null) {
            reporter.apply { appendDetail("failed to create NetRequest") }
            nextStep(FetchError(7, null, "failed to create NetRequest"))
            return
        }
        if (!useHeuristic.element) chainState.source = netRequest
        // NetFetchTask gets the same boxes, so it sees the final headers, the expired entry and
        // the heuristic flag.
        val fetchTask = NetFetchTask(
            chainState, useHeuristic, retryCount, reporter, expiredCacheEntry,
            headers, callback, interceptor, task,
            nextStep, netRequest, request)
        // A heuristically fresh stale entry is returned to the caller at once, and the network
        // refresh runs on the thread pool.
        if (useHeuristic.element && expiredCacheEntry.element != null) {
            // 启发式缓存存在, 异步更新并返回缓存
            chainState.apply {
                tag = "cdn_heuristic_cache"
                addConverter(CacheToFileConverter(expiredCacheEntry.element!!))
                addConverter(CacheToBytesConverter(expiredCacheEntry.element!!))
                addConverter(CacheToStreamConverter)
            }
            runCatching { expiredCacheEntry.element!!.file?.setLastModified(System.currentTimeMillis()) }
            ExecutorProvider5.provide(
                PthreadAsyncTask.THREAD_POOL_EXECUTOR_V2
            ).execute(fetchTask)
            callback(expiredCacheEntry.element!!.metadata.info)
        } else if (!request.allowFallback
            || ViewUtils5.currentNetworkType() != chainState.request.networkType) {
            // Runs on the current thread when fallback is not allowed or the network type has
            // changed since the request was made. Otherwise it runs on the pool.
            fetchTask.run()
        } else {
            ExecutorProvider5.provide(
                PthreadAsyncTask.THREAD_POOL_EXECUTOR_V2
            ).execute(fetchTask)
        }
    }

    /**
     * Removes this task from every URL in the redirect history and from the interceptor's own URL.
     * Example: history [A, B] with urlBundle A removes A and B, then A again, which does nothing.
     * Empty history removes urlBundle only.
     */
    fun releaseRequest(interceptor: RedirectContext, task: FetchTask<FetchResult>) {
        // 移除历史所有请求记录
        interceptor.results.forEach {
            fetchingTasks.remove(it.bundle, task)
        }
        if (interceptor.results.isEmpty() || interceptor.results.last().bundle != interceptor.urlBundle) {
            // 若历史最后一次请求的URL不是原始URL, 则还需要移除原始URL对应的任务
            fetchingTasks.remove(interceptor.urlBundle, task)
        }
    }
}
