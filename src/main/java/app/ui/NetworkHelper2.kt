/*
 * Runs network requests for dispersion content and tracks the delayed follow-up work they may
 * spawn. All three fetch functions share one flow. Each calls the request once without a toast.
 * Only when the DispersionInfo has a delay and the response code is 1604 does it start an async
 * block, register it in requestJobs under the path key and the dispersion path, and await it. The
 * cancel functions and DispersionInfoFactory reach those jobs through the same two keys.
 * resolvePath and requestDispersion build and report request paths. launchDispersion hands an
 * already-made response to a launched coroutine.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import java.util.concurrent.ConcurrentHashMap

object NetworkHelper2 {

    /**
     * The outer key is a request path or live id and the inner key is a dispersion path. Jobs are
     * only cancelled in this object, never removed from the map.
     */
    val requestJobs by lazy { ConcurrentHashMap<String, ConcurrentHashMap<Int, Job3>>() }

    fun cancelRequests(key: String) {
        requestJobs[key]?.values?.forEachIndexed { _, deferred ->
            deferred.cancel()
        }
    }

    fun cancelRequest(dispersionPath: Int, key: String) {
        requestJobs[key]?.get(dispersionPath)?.cancel()
    }

    /**
     * Each id is narrowed with toInt(), so a Long or Double id is truncated before the lookup. Ids
     * with no job are skipped.
     */
    fun cancelRequestsByIds(key: String, ids: List<Number>) {
        ids.forEach { id ->
            requestJobs[key]?.get(id.toInt())?.cancel()
        }
    }

    /**
     * A null or empty path falls back to a fixed path for types 1 to 8 and to an empty string for
     * any other type. A given path only gets a leading slash added, so "a/b" becomes "/a/b".
     */
    fun resolvePath(path: String?, type: Int) = if (path.isNullOrEmpty()) {
        when (type) {
            1 -> "/aweme/v1/oec/live/product/pop"
            2 -> "/aweme/v1/oec/bag/preview/assemble"
            3 -> "/aweme/v1/oec/live/product/pop_refresh"
            4 -> "/aweme/v2/oec/live/bag/diff/refresh"
            5 -> "/aweme/v1/oec/live/product/num"
            6 -> "/aweme/v1/oec/live/product/promotion"
            7 -> "/aweme/v1/oec/live/billboard/get"
            8 -> "/aweme/v1/ttec/sea_content/live/billboards"
            else -> ""
        }
    } else {
        if (path.startsWith("/")) path else "/$path"
    }

    fun requestDispersion(type: Int, source: Int, path: String?, requestId: String?, showToast2: Boolean) {
        // The event's type field receives source, while type only selects the fallback path.
        CakeBroker.onEventV3(
            "rd_tiktokec_network_content", ContentRequest(
                type = source,
                requestPath = resolvePath(path, type),
                requestId = requestId,
                showToast2 = showToast2
            )
        )
    }

    fun launchDispersion(
        path: String,
        source: Int,
        showToast: Boolean,
        dispersionInfo: DispersionInfo?,
        request: (Boolean) -> Pair<RequestOutcome?, String?>,
        errorCallback: ErrorCallback
    ) {
        // The request runs directly on the caller before any coroutine starts. Any throwable
        // becomes Pair(null, null), so the launched block still gets a value.
        val response: Pair<RequestOutcome?, String?> = try {
            request.invoke(showToast)
        } catch (e: Throwable) {
            Pair(null, null)
        }
        CoroutineLauncher4.launch(CoroutineScopeFactory.create(
            DispatcherHolder2.dispatcher),
            block = DispersionFetchBlock(
                response.first,
                dispersionInfo,
                path, errorCallback, source, response.second, showToast, request
            )
        )
    }

    suspend fun fetchDispersionResponse(
        scope: LiveCoroutineScope,
        path: String,
        dispersionInfo: DispersionInfo?,
        errorCallback: (Exception) -> Unit,
        request: suspend (showToast: Boolean) -> Pair<BaseResponse<*>?, String?>
    ): Any? {
        val response = try {
            request.invoke(false)
        } catch (ignore: Throwable) {
            Pair(null, null)
        }
        val first = response.first
        // Every other case returns the first response unchanged, including null when the request
        // threw.
        if (dispersionInfo == null || !dispersionInfo.hasDelay() || first?.code != 1604) {
            return first
        }
        // Cancelling comes before registering. Otherwise the set below would overwrite the old job
        // in the map while it was still running, and it could no longer be cancelled.
        cancelRequest(dispersionInfo.dispersionPath, path)
        val deferred = CoroutineLauncher4.async(scope, block = DispersionPromotionBlock(dispersionInfo, request, first, response.second, errorCallback))
        // This check-then-put creates the inner map the first time a path key is seen.
        if (!requestJobs.containsKey(path)) {
            requestJobs[path] = ConcurrentHashMap()
        }
        requestJobs[path]?.set(dispersionInfo.dispersionPath, deferred)
        // The caller suspends until the block finishes, and the block's result is returned instead
        // of the first response.
        return deferred.await()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> fetchDispersionResponseGeneric(
        scope: CoroutineScope2,
        path: String,
        dispersionInfo: DispersionInfo?,
        errorCallback: (Exception) -> Unit,
        request: suspend (showToast: Boolean) -> ApiResult<BaseResponse<T>>?
    ): ApiResult<BaseResponse<T>>? {
        val response = try {
            request.invoke(false)
        } catch (ignore: Throwable) {
            // Unlike fetchDispersionResponse, a failed request yields null here rather than a pair
            // of nulls.
            null
        }
        if (dispersionInfo?.hasDelay() == true && response != null && response.data.code == 1604) {
            cancelRequest(dispersionInfo.dispersionPath, path)
            val deferred = CoroutineLauncher4.async(scope,
                block = DispersionGenericBlock(
                    dispersionInfo, request,
                    response, errorCallback
                )
            )
            if (!requestJobs.containsKey(path)) {
                requestJobs[path] = ConcurrentHashMap()
            }
            requestJobs[path]?.set(dispersionInfo.dispersionPath, deferred)
            // The block's result is cast back to the request's ApiResult type, and that cast is
            // not checked at runtime.
            return deferred.await() as ApiResult<BaseResponse<T>>?
        }
        return response
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchStatusDispersion(
        scope: CoroutineScope2,
        path: String,
        dispersionInfo: DispersionInfo?,
        errorCallback: ErrorHandlerFunction,
        request: StatusRequestFunction
    ): Any? {
        val response = try {
            request.invoke(false)
        } catch (ignore: Throwable) {
            null
        }
        // Uses the same gate and job registration as the other fetch functions, but returns the
        // result untyped.
        if (dispersionInfo?.hasDelay() == true && response != null && response.data.code == 1604) {
            cancelRequest(dispersionInfo.dispersionPath, path)
            val deferred = CoroutineLauncher4.async(scope,
                block = DispersionStatusBlock(
                    dispersionInfo, request,
                    response, errorCallback
                )
            )
            if (!requestJobs.containsKey(path)) {
                requestJobs[path] = ConcurrentHashMap()
            }
            requestJobs[path]?.set(dispersionInfo.dispersionPath, deferred)
            return deferred.await()
        }
        return response
    }
}
