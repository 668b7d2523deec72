/*
 * Groups resource fetches under one group id and runs them through a pipeline that can answer a
 * request from an in-flight request or a shared credit instead of submitting it again. The entry
 * points prefetch, fetchAsyncIfNeed and prefetchResources build a SyncRequest with generateRequest
 * and pass it to executeFetch, which calls initFetch to build the request, response and strategy.
 * The companion's credits map is shared by every group, and destroy releases this group's entries
 * from it on the main-thread executor. As executeFetch picks a path for each request, it updates
 * the instance counters for fetches, records, reuses and flagged reuses.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.forest.Forest
import com.bytedance.forest.experiments.ForestExperiment
import com.bytedance.forest.model.RequestParams
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * groupId defaults to a random UUID, and disableReuseUrls leaves reuseUrls null so that url
 * matching never marks a prefetch as recorded.
 */
class ResourceGroup(
    var forest: Forest,
    val groupId: String = UUID.randomUUID().toString(),
    disableReuseUrls: Boolean = false
) {
    /**
     * Set by destroy and read by generateRequest, possibly from other threads, so it is volatile.
     */
    @Volatile
    var destroyed = false
    /**
     * Increased in executeFetch only for requests whose countFetch is true, before initFetch runs,
     * so it also counts requests that stop at the state check.
     */
    var fetchCount = 0
    /**
     * Increased once for each request that fetchAsyncIfNeed creates.
     */
    var asyncFetchCount = 0
    /**
     * Counts requests answered by survivorCredit.reuseCredit, and flaggedCount counts the subset
     * whose response came back flagged.
     */
    var reuseCount = 0
    var flaggedCount = 0
    /**
     * Covers both the url-record path and the same-target-class credit path in executeFetch.
     */
    var recordedCount = 0
    var prefetchCount = 0
    var hybridFetchCount = 0
    /**
     * Counts only fetches and reuses whose source is "hybrid_page_info".
     */
    var skippedCount = 0
    var hybridReuseCount = 0
    var failedCount = 0

    // Urls counted as this group's own when recording prefetches; null when disabled
    val reuseUrls: MutableSet<String>? =
        if (disableReuseUrls) null else Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val info = JSONObject()
    /**
     * When true, generateRequest still creates requests after destroy.
     */
    var fetchIfDestroyed = ForestExperiment.fetchIfDestroyed
    val pendingTasks = HashSet<PreloadEngine>()

    /**
     * With immediate false, credits already marked reused stay in the shared map for the group
     * reusing them, and only the rest are released. With immediate true, every credit whose
     * groupId matches is released.
     */
    fun destroy(immediate: Boolean = false) {
        TaskExecutor.execute { "destroy, group: $groupId" }
        destroyed = true
        if (pendingTasks.isNotEmpty()) {
            MainThreadExecutor.post { pendingTasks.clear() }
        }
        // Emptiness is read before the release is scheduled, so a group with no credits at call
        // time skips the loop.
        val hasCredits = credits.isNotEmpty()
        MainThreadExecutor.execute {
            if (hasCredits) {
                for ((key, credit) in credits) {
                    if (credit.groupId == groupId && (immediate || !credit.reused)) {
                        // The two-argument remove deletes the entry only while the key still maps
                        // to this same credit, which leaves any newer credit under that key in
                        // place.
                        credits.remove(key, credit)
                        credit.task.creditHolder.release()
                    }
                }
            }
        }
    }

    /**
     * The request is returned at once and executeFetch runs through the main-thread executor, so
     * results arrive only through onComplete, and the call returns null when generateRequest
     * rejects the request.
     */
    fun prefetch(url: String, params: RequestParams, isAsync: Boolean, onComplete: (ResourceResponse) -> Unit): SyncRequest? {
        val syncRequest = generateRequest(url, params, true, isAsync, "prefetch", true) ?: return null
        MainThreadExecutor.execute { executeFetch(syncRequest, MainThreadExecutor.isMainThread(), onComplete) }
        return syncRequest
    }

    /**
     * Unlike prefetch, this runs executeFetch on the calling thread with isPrefetch false.
     */
    fun fetchAsyncIfNeed(url: String, params: RequestParams, isAsync: Boolean, onComplete: (ResourceResponse) -> Unit): SyncRequest? {
        val syncRequest = generateRequest(url, params, true, isAsync, "fetchAsyncIfNeed", false) ?: return null
        asyncFetchCount++
        val isPrefetch = MainThreadExecutor.isMainThread()
        executeFetch(syncRequest, isPrefetch, onComplete)
        return syncRequest
    }

    /**
     * Returns null for invalid params, or when the group is destroyed and fetchIfDestroyed is off.
     * needFetch becomes the request's countFetch, and params.groupId is stamped so later stages
     * know the owning group.
     */
    fun generateRequest(url: String, params: RequestParams, needFetch: Boolean, async: Boolean, methodName:String, isPrefetch: Boolean): SyncRequest? {
        if (!forest.checkParams(url, params)) {
            TaskExecutor.logError("ResourceGroup", methodName, "invalid params, url=$url", null, false)
            return null
        } else if (destroyed && !fetchIfDestroyed) {
            warn("ResourceGroup", "generateRequestOperation", "destroyed, url:$url", null, null)
            return null
        } else {
            TaskExecutor.execute { "$methodName, url: $url" }
            val syncRequest = SyncRequest(
                params, url, forest,
                countFetch = needFetch, isAsync = async, resourceGroup = this, isPrefetch = isPrefetch
            )
            params.groupId = groupId
            return syncRequest
        }
    }

    /**
     * The request is created between beginRequest and endRequest, and the interceptor sees it only
     * after isFetch, syncRequest and countFetch are set. A credit is attached only for
     * ResourceRequest strategies, and timing records createTime as the init point and initTime as
     * the start.
     */
    fun initFetch(syncRequest: SyncRequest): Pair<ResourceResponse, FetchStrategy> {
        val initTime = System.currentTimeMillis()
        val url = syncRequest.url
        val params = syncRequest.params
        val countFetch = syncRequest.countFetch
        LifecycleRegistry.beginRequest(url, params)
        val createTime = System.currentTimeMillis()

        val request = ForestRequestFactory.create(forest, params, url, syncRequest.isAsync)
        request.isFetch = true
        request.syncRequest = syncRequest
        request.countFetch = countFetch
        LifecycleRegistry.endRequest(request)
        var interceptor = request.forest.config.interceptor
        if (interceptor != null) {
            interceptor.onRequest(request)
        }

        val response = ResourceResponse(request)
        val strategy = FetchStrategyFactory.create(response)
        if (strategy is ResourceRequest) {
            val currentCredit = ResourceCredit(strategy, request.url, groupId, syncRequest.isPrefetch, response)
            response.credit = currentCredit
            syncRequest.credit = currentCredit
        }
        val timing = response.timing
        timing.record(createTime, "init")
        timing.recordStart(initTime)
        timing.mark("init")
        timing.begin("fetch")
        return Pair(response, strategy)
    }

    fun executeFetch(syncRequest: SyncRequest, isAsync: Boolean, onComplete: Function1<ResourceResponse, Unit>) {
        val params = syncRequest.params
        val url = syncRequest.url
        if (params.enableRequestReuse || (RequestReuseManager.find(url) != null && !params.isPreload)) {
            // The reference holds the callback that reuse returns so that the completion lambda
            // can invoke it after onComplete. If reuse returns null, the error is logged and the
            // request falls through to a normal fetch.
            val syncRequestTask = Ref.ObjectRef<Function0<Unit>>()
            syncRequestTask.element = RequestReuseManager.reuse(url) { response: ResourceResponse ->
                response.request.params = params
                onComplete(response)
                syncRequestTask.element?.invoke()
            }
            if (syncRequestTask.element != null) {
                return
            } else {
                TaskExecutor.logError("ResourceGroup", "executeFetchTaskAsync", "request reuse failed, url: $url", null, true)
            }
        }
        if (syncRequest.countFetch) {
            fetchCount += 1
            if (params.source == "hybrid_page_info") {
                hybridFetchCount += 1
            }
        }
        val (response, strategy) = initFetch(syncRequest)
        val request = response.request
        syncRequest.strategy = strategy
        // Only a PENDING request proceeds, so one already moved to another state returns here
        // without onComplete ever being called.
        if (syncRequest.state != FetchState.PENDING) {
            return
        }
        syncRequest.state = FetchState.PREPARING
        val initCreditDuration = SystemClock.elapsedRealtime()
        if (syncRequest.state === FetchState.CANCELED) {
            return
        }
        // Strategies other than ResourceRequest carry no credit and are submitted directly.
        if (strategy !is ResourceRequest) {
            strategy.submit(request, response) {
                onComplete(it)
            }
            return
        }
        val currentCredit = response.credit
        if (currentCredit == null) {
            reportError("ResourceGroup", "realExecuteFetchTaskAsync", "cannot get credit", null, null)
            return
        }
        // A survivor identical to the current credit is treated as no survivor, so the new credit
        // is kept and submitted.
        var survivorCredit = createCredit(request, currentCredit)
        if (survivorCredit === currentCredit) {
            warn("ResourceGroup", "realExecuteFetchTaskAsync", "credit is the same", null, null)
            survivorCredit = null
        }
        // A prefetch already known to this group is only recorded, not fetched again
        if (syncRequest.countFetch && syncRequest.isPrefetch) {
            // For example, a counted prefetch whose url is in reuseUrls, with no survivor, becomes
            // RECORDED, and its own credit is removed from the shared map and its holder released
            // because nothing will fetch it. A null reuseUrls makes this check false.
            val needRecord = survivorCredit?.groupId == groupId || reuseUrls?.contains(request.url ?: "") ?: false
            if (needRecord) {
                recordedCount += 1
                if (request.source == "hybrid_page_info") {
                    hybridReuseCount += 1
                }
                syncRequest.state = FetchState.RECORDED
                if (survivorCredit == null) {
                    val key = currentCredit.key
                    if (key != null) {
                        credits.remove(key, currentCredit)
                    }
                    currentCredit.task.creditHolder.release()
                }
                TaskExecutor.execute { "recorded, $request" }
                return
            }
        }
        if (survivorCredit != null) {
            // If the target class matches, the survivor is marked credited and reused, which also
            // keeps it through a non-immediate destroy of its owning group.
            if (syncRequest.countFetch && request.targetClass == survivorCredit.response?.request?.targetClass) {
                survivorCredit.task.creditHolder.isCredited = true
                survivorCredit.reused = true
                recordedCount += 1
                if (request.source == "hybrid_page_info") {
                    hybridReuseCount += 1
                }
                syncRequest.state = FetchState.RECORDED
                TaskExecutor.execute { "reused, $request" }
                return
            }
            val reuse = Log("ResourceGroup", "realExecuteFetchTaskAsync", "reusing credit")
            TaskExecutor.execute { reuse.toString() }
            response.addLog(reuse)
            // A true result means the survivor will complete this response through onComplete. A
            // false result logs the credit as invalid and falls back to a fresh submit.
            if (survivorCredit.reuseCredit(response, currentCredit, true) {
                onComplete(it)
            }) {
                if (response.flagged) {
                    flaggedCount += 1
                }
                reuseCount += 1
                return
            }
            val invalidCredit = Log("ResourceGroup", "realExecuteFetchTaskAsync", "credit invalid, try again")
            TaskExecutor.execute { invalidCredit.toString() }
            response.addLog(invalidCredit)
        }
        // Counts, across all groups, each ResourceRequest that ends in a fresh submit with its own
        // credit.
        creditCounter++
        strategy.submit(request, response) {
            onComplete(it)
        }
    }

    /**
     * For WEB pages, only the keys css, script, image and other are read, in that order, and any
     * other key is ignored. For other pages, every key is used, and unknown keys map to
     * LYNX_CHILD_RESOURCE. The requests returned by prefetch are discarded.
     */
    fun prefetchResources(config: PrefetchConfig, source: String?, sessionId: String?, onComplete: (ResourceResponse) -> Unit) {
        if (config.pageType == PageType.WEB) {
            for (type in arrayOf("css", "script", "image", "other")) {
                val resources = config.resources?.get(type) ?: continue
                for (resource in resources) {
                    prefetch(resource.url, createPrefetchParams(resource, ResourceType.WEB_CHILD_RESOURCE, sessionId, source), true, onComplete)
                }
            }
            return
        }
        val resourcesByType = config.resources ?: return
        for ((key, resources) in resourcesByType) {
            val type = when (key) {
                "font" -> ResourceType.LYNX_FONT
                "image" -> ResourceType.LYNX_IMAGE
                "video" -> ResourceType.LYNX_VIDEO
                else -> ResourceType.LYNX_CHILD_RESOURCE
            }
            for (resource in resources) {
                prefetch(resource.url, createPrefetchParams(resource, type, sessionId, source), true, onComplete)
            }
        }
    }

    /**
     * For example, a LYNX_IMAGE with enableMemory true gets loadToMemory false, enableMemoryCache
     * true and disableCdn true. A local file is never requested for any type.
     */
    fun createPrefetchParams(resource: PrefetchResource, type: ResourceType, sessionId: String?, source: String?): RequestParams {
        val params = RequestParams(type)
        val enableMemory = resource.enableMemory
        params.loadToMemory = enableMemory && type != ResourceType.LYNX_IMAGE
        params.needLocalFile = false
        params.enableMemoryCache = enableMemory
        params.disableCdn = resource.disableCdn || type == ResourceType.LYNX_IMAGE
        params.groupId = groupId
        val customParams = resource.customParams
        if (customParams != null) {
            params.customParams.putAll(customParams)
        }
        params.sessionId = sessionId
        params.source = source
        return params
    }

    override fun toString(): String = "ResourceGroup: $groupId"

    companion object {
        /**
         * Shared by all groups rather than kept per instance, unlike the other counters.
         */
        @Volatile
        @JvmField
        var creditCounter = 0

        // Credits shared by all groups, keyed by the credit's key
        @JvmField
        val credits = ConcurrentHashMap<String, ResourceCredit>()
    }
}
