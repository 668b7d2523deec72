/*
 * Caches JSON responses under a key built from a path and its parameters, and tracks prefetches
 * that later readers can wait on. prefetch registers a DataCenter2 for the key and collects
 * fetched results in its scope. getAsync answers from the cache or attaches a callback, with its
 * own timeout, to that pending request. getCached, getValue and getResponse read synchronously and
 * report an event. getAsync, trackEvent, prefetch and getCached return early for paths outside an
 * allow-list setting, and a pre-user-id change clears the cache.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheAllowPathListSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import webcast.api.sub.SMBPreviewResponse
import java.util.concurrent.ConcurrentHashMap

object PcsDataCenter : EventTracker3 {

    private val resultFlowSource: LazyValue<ResultFlowSource> =
        LazyFactory2.create(FetcherFactory())
    private val cacheLazy: LazyValue<Cache<String, JsonObject>> =
        LazyFactory2.create(ObjectMapFactory())
    /**
     * Pending prefetches by key: prefetch adds them, and cancelPendingRequest and getCached remove
     * them.
     */
    private val pendingLazy: LazyValue<ConcurrentHashMap<String, DataCenter2>> =
        LazyFactory2.create(KeyTrackerFactory())
    /**
     * Start time in milliseconds of the latest prefetch per key, read by getCached for its cost
     * report.
     */
    private val fetchTimestamps: LazyValue<HashMap<String, Long>> =
        LazyFactory2.create(HashMapFactory())

    init {
        val preUserId = UserService.getInstance().user().getPreUserId()
        preUserId.addPreUserIdChangedListener(object : PreUserId.PreUserIdChangedListener {
            override fun onPreUserIdPrepared(
                type: PreUserId.PreUserIdChangeType?,
                oldPreUserId: String?,
                isTemp: Boolean?,
                isTempChanged: Boolean?,
            ) {
                // Only cached values are cleared here; pending requests are not touched.
                getCache().clear()
            }
        })
    }

    private fun getCache() = cacheLazy.value

    private fun getPendingRequests() = pendingLazy.value

    /**
     * Builds the cache key by appending each parameter in the map's iteration order, writing Maps
     * and Lists as Gson JSON and other values via toString. Example: a/b with x=1, y="" and
     * tags=[1,2] appends x and tags and skips y. The same parameters in another order give another
     * key.
     */
    private fun buildUrl(path: String, paramKV: Map<String, Any?>): String {
        val builder = UriProtector.parse(path).buildUpon()
        paramKV.keys.toList().forEach {
            val encodedValue = when (val value = paramKV[it]) {
                null -> null
                else -> {
                    if (value is Map<*, *> || value is List<*>) GsonProtectorUtils.toJson(
                        OutreachGsonHolder.gson, value
                    ) else value.toString()
                }
            }

            if (it.isNotEmpty()) {
                // Only non-null empty values are skipped; a null value still goes to
                // appendQueryParameter.
                if (encodedValue?.isEmpty() == true) {
                    return@forEach
                }
                builder.appendQueryParameter(it, encodedValue)
            }
        }
        return builder.build().toString()
    }

    /**
     * Copies into a LinkedHashMap to keep the caller's order, adding sec_anchor_id last or
     * replacing it in place. With no current user the value is an empty string, which buildUrl
     * then leaves out.
     */
    private fun appendAnchorParams(path: String, paramKV: Map<String, Any?>): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>(paramKV)
        if (path.startsWith("webcast/sub/upsell/one_stop_shop_setup/info")) {
            val secAnchorIdSafe = UserService.getInstance().user()
                ?.let { it.currentUser }
                ?.let { it.secUid }
                ?: ""

            params["sec_anchor_id"] = secAnchorIdSafe
        }
        return params
    }

    /**
     * Returns seconds left and whether the entry is one-time. Example: expireTime 1_030_000 at now
     * 1_010_500 gives 19. NoExpiry gives (0, true), a missing entry (0, false), and an unbounded
     * TimeToLive 0.
     */
    private fun expiryInfo(entry: CacheEntry<*>?): Pair<Long, Boolean> {
        if (entry == null) {
            return Pair(0L, false)
        }
        val policy = entry.mode
        val secondsLeft = if (policy is TimeToLive && policy.duration != Long.MAX_VALUE) {
            (entry.expireTime - System.currentTimeMillis()) / 1000
        } else {
            0L
        }
        val isStaticCache = policy is NoExpiry
        return Pair(secondsLeft, isStaticCache)
    }

    private fun reportGetCacheResult(
        path: String,
        result: CacheResult,
        expiryDuration: Long,
        isOneTime: Boolean,
        costDuration: Long,
    ) {
        LiveEventFactory.createEvent("livesdk_pcs_get_cache_result").apply {
            putValue(path, "path")
            putValue(result, "result")
            putValue(expiryDuration, "expiry_duration")
            putValue(isOneTime, "is_one_time")
            putValue(costDuration, "duration")
        }.send()
    }

    fun reportPrefetchResult(
        path: String,
        costDuration: Long,
        isFromNative: Boolean,
        cacheSize: Int,
        isSuccess: Boolean,
        errorCode: Int?,
    ) {
        LiveEventFactory.createEvent("livesdk_pcs_prefetch_result").apply {
            putValue(path, "path")
            putValue(costDuration, "time_cost")
            putValue(isSuccess, "success")
            putValue(errorCode, "error_code")
            putValue(isFromNative, "is_from_native")
            putValue(cacheSize, "cache_size")
        }.send()
    }

    /**
     * Returns the JSON as is when clazz is null or JsonObject, else converts it with a new Gson. A
     * failed conversion gives null, which callers treat as a miss.
     */
    private fun decodeValue(rawValue: CacheEntry<*>?, clazz: Class<*>?): Any? {
        if (rawValue == null) {
            return null
        }
        val json = rawValue.value as JsonElement?
        if (json != null) {
            if (clazz == null || clazz == JsonObject::class.java) return json
            else try {
                return Gson().fromJson(json, clazz)
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * A hit answers at once, and reading a NoExpiry entry removes it, so a one-time value reaches
     * one caller. A miss, including a failed conversion, joins the pending request for the key, or
     * gets NotFoundError at once when none exists.
     */
    @Synchronized
    fun <TYPE> getAsync(
        path: String,
        paramKV: Map<String, Any?>,
        clazz: Class<TYPE>,
        success: (TYPE) -> Unit,
        error: (Throwable) -> Unit,
        userTimeoutMs: Long,
    ) {
        if (path !in LivePcsDataCacheAllowPathListSetting.getValue()) {
            error.invoke(InvalidPathError(path))
            return
        }
        val requestKey = buildUrl(path, appendAnchorParams(path, paramKV))
        val cached = getCache()[requestKey]
        val cachedValue = decodeValue(cached, clazz)
        if (cachedValue != null) {
            @Suppress("UNCHECKED_CAST")
            success.invoke(cachedValue as TYPE)
            return
        }
        getPendingRequests()[requestKey]?.let { request ->
            val requestStartTimeMs = System.currentTimeMillis()
            val waiter = PendingCallback(
                success = CacheLoadLambda(requestKey, clazz, success, error),
                error = ErrorWrapper(error)
            )
            request.callbacks.add(waiter)
            request.scope.launch {
                // Two coroutines race in their own scope. One waits userTimeoutMs and then reports
                // a timeout, e.g. 3012/3000ms, through the waiter's error. The other reads
                // resultChannel and cancels the scope, stopping the timeout, once it receives this
                // waiter. Values it takes from the channel are not seen by other receivers.
                val raced = CoroutineScopeFactory2.createScope(Dispatchers.Main)
                raced.launch {
                    delay(userTimeoutMs)
                    if (isActive) {
                        waiter.error.invoke(
                            Throwable(
                                "pcs data center timeout: requestKey: $requestKey " +
                                        "waitTime: ${System.currentTimeMillis() - requestStartTimeMs}/${userTimeoutMs}ms"
                            )
                        )
                    }
                }
                raced.launch {
                    while (isActive) {
                        val callback = request.resultChannel.receive()
                        if (callback === waiter) {
                            raced.cancel()
                            break
                        }
                    }
                }
            }
        } ?: error.invoke(NotFoundError(requestKey))
    }

    fun notifyCallbacks(
        request: DataCenter2,
        response: JsonObject?,
        throwable: Throwable?,
    ) {
        // Snapshots and clears first, so each registered callback runs once per notification and
        // callbacks added meanwhile wait for the next. A throwable wins over a response; with
        // neither, callbacks get ResponseError.
        val callbacks = request.callbacks.toList()
        request.callbacks.clear()

        for (callback in callbacks) {
            try {
                when {
                    throwable != null -> {
                        callback.error(throwable)
                    }

                    response != null -> {
                        callback.success(response)
                    }

                    else -> {
                        callback.error(
                            ResponseError("Response is null and no error provided")
                        )
                    }
                }
            } catch (e: Exception) {
                // A success callback that throws is answered through that same callback's error.
                ei("PcsDataCenter: callback execution error $e", e)
                callback.error(ResponseError("Callback execution failed", e))
            }
        }
    }

    /**
     * Cancels the scope and drops both the cached value and the pending entry. With nothing
     * pending, the cache entry stays.
     */
    fun cancelPendingRequest(requestKey: String) {
        val request = getPendingRequests()[requestKey]
        request?.let {
            it.scope.cancel()
            getCache().delete(requestKey)
            getPendingRequests().remove(requestKey)
        }
    }

    /**
     * The key is built without appendAnchorParams, and pending keys are matched by prefix. So body
     * x=1 also cancels a pending key that carries extra parameters after x=1, such as
     * sec_anchor_id. Cached entries go through KeySuffixMatcher with the same key.
     */
    @Synchronized
    override fun trackEvent(path: String, body: Map<String, Any?>) {
        if (path !in LivePcsDataCacheAllowPathListSetting.getValue()) {
            return
        }
        val requestKey = buildUrl(path, body)
        getPendingRequests().keys().toList().forEach { pendingRequestKey ->
            if (!pendingRequestKey.startsWith(requestKey)) {
                return@forEach
            }
            cancelPendingRequest(pendingRequestKey)
        }
        getCache().removeMatching(KeySuffixMatcher(requestKey))
    }

    /**
     * Stores under the same anchor-extended key that getAsync and getCached build, with the expiry
     * policy from config.
     */
    private fun savePcsResult(
        config: CacheConfig,
        dataResponse: JsonObject,
        path: String,
        paramKV: Map<String, Any?>,
    ) {
        if (path !in LivePcsDataCacheAllowPathListSetting.getValue()) {
            return
        }
        val safeKV = appendAnchorParams(path, paramKV)
        val requestKey = buildUrl(path, safeKV)
        getCache().put4(
            requestKey,
            dataResponse,
            config.mode,
        )
    }

    /**
     * Fetches only when the key is neither pending nor cached, unless forceFetch is set.
     * cancelPendingRequest runs before the new request is stored, so a forced fetch also drops the
     * cached value and stops an earlier fetch for the key.
     */
    @Synchronized
    override fun prefetch(
        config: CacheConfig,
        path: String,
        paramKV: Map<String, Any?>,
        success: (Any?) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        if (path !in LivePcsDataCacheAllowPathListSetting.getValue()) {
            return
        }
        val safeKV = appendAnchorParams(path, paramKV)
        val requestKey = buildUrl(path, safeKV)
        // 不需要重复请求：请求任务已存在，或者本地已存在结果
        val isPendingExist = getPendingRequests().containsKey(requestKey)
        val isCacheExist = getCache().containsKey2(requestKey)
        if ((!isPendingExist && !isCacheExist) || config.forceFetch) {
            val start = System.currentTimeMillis()
            fetchTimestamps.value[requestKey] = start

            cancelPendingRequest(requestKey)

            val request = DataCenter2(
                scope = CoroutineScopeFactory2.createScope(Dispatchers.Main + JobFactory.create()),
                config = config,
            )

            // Registered before the coroutine starts, so a getAsync that follows this call finds a
            // request to wait on.
            getPendingRequests()[requestKey] = request
            resultFlowSource.value.clearCache(requestKey)

            val successInterceptor = CacheStoreLambda(start, requestKey, config, path, success)
            val errorInterceptor = CacheErrorLambda(start, path, config, error)
            request.scope.launch {
                try {
                    // Each result goes to successInterceptor and then onto resultChannel for
                    // waiting getAsync calls. NoExpiry stops after the first value, while
                    // TimeToLive keeps collecting. Failures go through errorInterceptor the same
                    // way.
                    resultFlowSource.value.observe(requestKey).collect {
                        successInterceptor.success(it)
                        request.resultChannel.send(successInterceptor)
                        if (config.mode is NoExpiry) {
                            cancel()
                        }
                    }
                } catch (throwable: Throwable) {
                    errorInterceptor.error(throwable)
                    request.resultChannel.send(errorInterceptor)
                }
            }
        }
    }

    /**
     * Serialises with Gson and parses with JSONObject, so nested objects and arrays stay
     * JSONObject or JSONArray values that buildUrl writes via toString. Any failure is logged and
     * gives null.
     */
    private fun toMap(obj: Any?): Map<String, Any?>? {
        return try {
            val json = JSONObject(OutreachGsonHolder.gson.toJson(obj))
            json.keys().asSequence().associateWith { json[it] }
        } catch (e: Exception) {
            ViewUtils5.logException(e)
            ei("PcsDataCenter: error $e", e)
            null
        }
    }

    /**
     * Caches a preview response under the fixed preview path, which must be in the allow list for
     * savePcsResult to store it. A response that is not a JSON object, or parameters toMap cannot
     * convert, leave the cache unchanged.
     */
    @Synchronized
    fun savePrefetchData(
        config: CacheConfig,
        paramKV: Any,
        response: SMBPreviewResponse.ResponseData,
    ) {
        try {
            val responseJson = OutreachGsonHolder.gson.toJsonTree(response)
            if (responseJson == null || responseJson !is JsonObject) {
                val error = IllegalStateException("Failed to convert responseData to JsonObject")
                ei("PcsDataCenter: responseData is not a JsonObject for path /webcast/sub/smb/preview/", error)
                return
            }
            val dataResponse = responseJson.asJsonObject
            val paramKVMap = toMap(paramKV)

            paramKVMap?.let { kv ->
                savePcsResult(
                    config = config,
                    dataResponse = dataResponse,
                    path = "/webcast/sub/smb/preview/",
                    paramKV = kv
                )
            }
        } catch (e: Exception) {
            ei("PcsDataCenter: savePrefetchDataV2 error $e", e)
        }
    }

    /**
     * A pending request for the key gets JobCanceller2 called on its Job2 and leaves the pending
     * map. The result is then reported as FETCHING even when a value was found, and that value is
     * still returned.
     */
    @Synchronized
    fun getCached(
        path: String,
        clazz: Class<*>?,
        paramKV: Map<String, Any?>?
    ): Any? {
        if (path !in LivePcsDataCacheAllowPathListSetting.getValue()) {
            return null
        }
        val requestKey = buildUrl(path, appendAnchorParams(path, paramKV.orEmpty()))
        val rawValue = getCache()[requestKey]
        val cachedValue = decodeValue(rawValue, clazz)

        var result = if (cachedValue != null) CacheResult.SUCCESS else CacheResult.DATA_NOT_FOUND
        var fetching = false
        getPendingRequests()[requestKey]?.let {
            it.scope.coroutineContext.get(Job2)?.JobCanceller2()
            getPendingRequests().remove(requestKey)
            fetching = true
        }

        if (fetching) {
            result = CacheResult.FETCHING
        }
        val (expiryDuration, isOneTime) = expiryInfo(rawValue)
        val fetchTimestampMs = fetchTimestamps.value[requestKey]
        // Whole seconds since the prefetch started, reported only for SUCCESS with a recorded
        // start, else -1. Example: start at 5_000 ms and read at 12_400 ms gives 7.
        val costDuration = if (fetchTimestampMs != null && result == CacheResult.SUCCESS) {
            (System.currentTimeMillis() - fetchTimestampMs) / 1000
        } else {
            -1L
        }
        reportGetCacheResult(
            path = path,
            result = result,
            expiryDuration = expiryDuration,
            isOneTime = isOneTime,
            costDuration = costDuration,
        )
        return cachedValue
    }

    /**
     * Wraps a found value with statusCode 0; returns null when getValue finds nothing.
     */
    @Synchronized
    fun getResponse(
        clazz: Class<*>?,
        path: String,
        paramKV: Any?
    ): ExtraBaseResponse<Any?>? {
        val value: Any = getValue(clazz, path, paramKV) ?: return null

        val baseResponse = ExtraBaseResponse<Any?>()
        baseResponse.data = value
        baseResponse.statusCode = 0

        return baseResponse
    }

    @Synchronized
    fun getValue(
        clazz: Class<*>?,
        path: String,
        paramKV: Any?,
    ): Any? {
        // A failed conversion returns null without reading the cache or reporting an event.
        val paramKV = toMap(paramKV)
        return paramKV?.let { getCached(path, clazz, paramKV) }
    }

}
