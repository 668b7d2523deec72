/*
 * Runs one HTTP request described by a RequestConfig and hands the result, wrapped in a
 * CallResult, to a callback. execute either short-circuits through an interceptor chain or looks
 * up a NetApi for the URL's base, then builds a stream, typed-input or string call and runs it
 * synchronously. Every exit path goes through setResponse before the callback, so `response` is
 * set and any waiter is released. Other operations for the same request can attach through
 * onReuse, getting the stored result at once or waiting on the shared ProviderSlot until
 * setResponse completes it. cancel aborts the in-flight call and closes the error body stream.
 */
package app.ui

import android.util.Base64
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.retrofit2.mime.TypedInput
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tiktok.turtle.ext.service.NetApi
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * A chain step that runs a network request and keeps its result so later duplicate steps can reuse
 * it instead of making the request again.
 */
internal class NetOperation(
    private val config: RequestConfig,
    task: FetchTask<CallResult>,
    private val callback: (CallResult, DataSourceType?) -> Unit
) : ChainBase(task) {
    companion object {
        /**
         * A single Gson shared by all instances, used only to serialize JsonObject bodies.
         */
        private val gson: Gson = GsonBuilder().apply { LJIILIIL = true }.create()
    }

    /**
     * The stored result, written only by setResponse; read from other threads by onReuse and
     * cancel, hence volatile.
     */
    @Volatile
    private var response: CallResult? = null

    /**
     * Holds the call only while it is running, so cancel can abort it; setResponse clears it.
     */
    @Volatile
    private var call: ApiCall<*>? = null

    /**
     * The slot that reusing operations wait on; it is created lazily by onReuse and taken out and
     * completed exactly once by whoever swaps it to null first.
     */
    private val pendingWaiter = AtomicReference<ProviderSlot<CallResult>?>(null)

    /**
     * Maps one flag to two: with cacheEnabled = false the request also sets ignoreCache = true.
     */
    private fun toRequestOptions(cfg: RequestConfig): RequestOptions =
        RequestOptions().apply {
            cacheEnabled = cfg.cacheEnabled
            ignoreCache = !cfg.cacheEnabled
        }

    override fun execute() {
        // When both a request and an interceptor chain are present, the chain's answer is used
        // directly and no NetApi lookup or network call is made; the data source passed on is
        // null.
        config.request?.let {
            config.interceptorChain?.let { chain ->
                val response = chain.intercept(it)
                val callResult = CallResult(response)
                setResponse(callResult)
                callback(callResult, null)
                return
            }
        }

        // Split the URL into its base part and the path that follows it
        val url = config.urlBundle.url
        val schemeIndex = url.indexOf("://")
        val (host, path) = if (schemeIndex == -1) {
            val pathIndex = url.indexOf("/")
            if (pathIndex == -1) {
                Pair(url, "")
            } else {
                Pair(url.substring(0, pathIndex), url.substring(pathIndex))
            }
        } else {
            val pathIndex = url.indexOf("/", schemeIndex + 3)
            if (pathIndex == -1) {
                Pair(url, "")
            } else {
                Pair(url.substring(0, pathIndex), url.substring(pathIndex))
            }
        }
        // A lookup that throws is treated the same as one that finds nothing: the operation ends
        // with an empty CallResult.
        val requestPrepare: NetApi? = runCatching { ResourceHost.resourceHost?.getNetApi(host) }.getOrNull()
        if (requestPrepare == null) {
            val callResult = CallResult(null)
            setResponse(callResult)
            callback(callResult, null)
            return
        }
        // The query params are read only after this call, so they are taken from the bundle as it
        // stands once prepareUrl has run.
        ResourceHost.resourceHost?.prepareUrl(config.urlBundle)
        val params = config.urlBundle.queryParams() ?: emptyMap()
        // Callers asking for a TypedInput get a raw body, either streamed or fully read; every
        // other response type goes through the string calls further down.
        if (config.responseType == TypedInput::class.java) {
            val api = try {
                when (config.method) {
                    "get" -> if (config.streamResponse) {
                        requestPrepare.doGetForStream(config.host, path, params, config.headers, toRequestOptions(config))
                    } else {
                        requestPrepare.doGetForTypedInput(config.host, path, params, config.headers, toRequestOptions(config))
                    }
                    "post" -> {
                        // Only the exact keys "content-type" and "Content-Type" are checked; a
                        // header spelled "CONTENT-TYPE" is not found, and the form type is
                        // assumed.
                        val mimeType = config.headers?.let { reqHeaders ->
                            reqHeaders["content-type"] ?: reqHeaders["Content-Type"]
                        } ?: "application/x-www-form-urlencoded"
                        // Only the default content type gets written back into the headers
                        val defaultHeaders = if (mimeType === "application/x-www-form-urlencoded") {
                            (config.headers ?: mutableMapOf()).apply {
                                put("Content-Type", "application/x-www-form-urlencoded")
                            }
                        } else {
                            config.headers
                        }
                        // Only JsonObject and JsonArray produce a body; a null or any other
                        // jsonBody posts with no body at all.
                        val body: TypedByteArray? = when (val jsonBody = config.jsonBody) {
                            null -> null
                            is JsonObject -> {
                                TypedByteArray(mimeType, gson.toJson(jsonBody).toByteArray(Charset.forName("UTF-8")))
                            }
                            is JsonArray -> {
                                TypedByteArray(mimeType, jsonBody.toString().toByteArray())
                            }
                            else -> null
                        }
                        if (config.streamResponse) {
                            requestPrepare.doPostForStream(config.host, path, params, defaultHeaders, body, toRequestOptions(config))
                        } else {
                            requestPrepare.doPostForTypedInput(config.host, path, params, defaultHeaders, body, toRequestOptions(config))
                        }
                    }
                    else -> {
                        ResourceLogger.logEvent(Logger.defaultLogger, "NetOperation", "execute ",  "method is not allowed, ${config.method}")
                        val callResult = CallResult(null)
                        setResponse(callResult)
                        callback(callResult, null)
                        return
                    }
                }
            } catch (e: Throwable) {
                ResourceLogger.logError(Logger.defaultLogger, "NetOperation", "execute", "error occurs when get call", e)
                e.message
                val callResult = CallResult(null)
                setResponse(callResult)
                callback(callResult, null)
                return
            }
            // Any result that is not an ApiCall, including null, counts as a failed build and
            // yields an empty result.
            if (api !is ApiCall<*>) {
                ResourceLogger.logError(Logger.defaultLogger, "NetOperation", "execute", "cannot get call from $config")
                val callResult = CallResult(null)
                setResponse(callResult)
                callback(callResult, null)
                return
            }
            // Published before execute() so that cancel on another thread can abort this blocking
            // call.
            call = api

            val ssResponse = try {
                api.execute()
            } catch (e: Throwable) {
                Logger.defaultLogger.log("NetOperation", "execute", "cannot fetch ssResponse")
                e.message
                val callResult = CallResult(null)
                setResponse(callResult)
                callback(callResult, null)
                return
            }
            (ssResponse as? ApiResponse)?.errorResponse?.statusCode?.let {
            }
            // A result of any other type than ApiResponse is wrapped as null, just like a failure.
            val callResult = CallResult(ssResponse as? ApiResponse)
            setResponse(callResult)
            callback(callResult, null)
            return
        }

        val api = try {
            when (config.method) {
                "get" -> requestPrepare.doGetForString(config.host, path, params, config.headers, toRequestOptions(config))
                "post" -> {
                    val mimeType = config.headers?.let { reqHeaders ->
                        reqHeaders["content-type"] ?: reqHeaders["Content-Type"]
                    } ?: "application/x-www-form-urlencoded"
                    val defaultHeaders = if (mimeType === "application/x-www-form-urlencoded") {
                        (config.headers ?: mutableMapOf()).apply {
                            put("Content-Type", "application/x-www-form-urlencoded")
                        }
                    } else {
                        config.headers
                    }
                    // bodyString takes precedence over jsonBody; with base64 set, it is decoded to
                    // bytes rather than encoded as text.
                    val body = config.bodyString?.let {
                        if (config.base64) {
                            Base64.decode(it, Base64.DEFAULT)
                        } else {
                            it.toByteArray()
                        }
                    } ?: config.jsonBody?.let { jsonBody ->
                        when (jsonBody) {
                            is JsonObject -> {
                                // Only the exact value "application/json" sends the object as
                                // JSON; anything else, such as "application/json; charset=utf-8",
                                // flattens it to form fields.
                                if (mimeType == "application/json") {
                                    gson.toJson(jsonBody).toByteArray(Charset.forName("UTF-8"))
                                } else {
                                    val parameters = mutableMapOf<String, String>()
                                    jsonBody.asJsonObject.entrySet().forEach {
                                        // Example: {"a":1,"b":"x"} becomes {"a":"1","b":"x"}; a
                                        // nested object or array value makes Gson's asString
                                        // throw, which the outer catch turns into an empty result.
                                        parameters[it.key] = it.value.asString
                                    }
                                    parameters
                                }
                            }
                            is JsonArray -> {
                                jsonBody.toString().toByteArray()
                            }
                            else -> null
                        }
                    }
                    // Form fields first, then a raw body, then an empty form
                    val result = (if (body is Map<*, *>) {
                        // With no body at all (no bodyString and no usable jsonBody), neither
                        // branch applies and the request is posted with an empty form map.
                        requestPrepare.doPostForString(config.host, path, params, defaultHeaders, body as? Map<String, String>, toRequestOptions(config))
                    } else null) ?: (if (body is ByteArray) {
                        requestPrepare.doPostForString(
                            config.host,
                            path,
                            params,
                            defaultHeaders,
                            TypedByteArray(mimeType, body),
                            toRequestOptions(config)
                        )
                    } else null) ?: requestPrepare.doPostForString(config.host, path, params, defaultHeaders, emptyMap(), toRequestOptions(config))
                    result
                }
                "put" -> {
                    val mimeType = config.headers?.let { reqHeaders ->
                        reqHeaders["content-type"] ?: reqHeaders["Content-Type"]
                    } ?: "application/x-www-form-urlencoded"
                    // A missing or non-object jsonBody, JsonArray included, is replaced by the
                    // text ViewUtils5.jsonToString gives for an empty JSONObject, so a PUT always
                    // carries a body.
                    val body = config.jsonBody.let {
                        if (it == null || it !is JsonObject) {
                            TypedByteArray(mimeType, ViewUtils5.jsonToString(JSONObject()).toByteArray())
                        }
                        else TypedByteArray(mimeType, it.toString().toByteArray())
                    }
                    val defaultHeaders = if (mimeType === "application/x-www-form-urlencoded") {
                        (config.headers ?: mutableMapOf()).apply {
                            put("Content-Type", "application/x-www-form-urlencoded")
                        }
                    } else {
                        config.headers
                    }
                    requestPrepare.doPutForString(config.host, path, params, defaultHeaders, body, toRequestOptions(config))
                }
                "delete" -> {
                    // DELETE sends no body and passes headers through without adding a
                    // Content-Type.
                    requestPrepare.doDeleteForString(config.host, path, params, config.headers, toRequestOptions(config))
                }
                else -> {
                    ResourceLogger.logEvent(Logger.defaultLogger, "NetOperation", "execute ",  "method is not allowed, ${config.method}")
                    val callResult = CallResult(null)
                    setResponse(callResult)
                    callback(callResult, null)
                    return
                }
            }
        } catch (e: Throwable) {
            ResourceLogger.logError(Logger.defaultLogger, "NetOperation", "execute", "error occurs when get call", e)
            e.message
            val callResult = CallResult(null)
            setResponse(callResult)
            callback(callResult, null)
            return
        }

        if (api !is ApiCall<*>) {
            ResourceLogger.logError(Logger.defaultLogger, "NetOperation", "execute", "cannot get call from $config")
            val callResult = CallResult(null)
            setResponse(callResult)
            callback(callResult, null)
            return
        }
        call = api
        // Runs synchronously on the caller's thread; execute returns only once the result has been
        // delivered.
        val ssResponse = try {
            api.execute()
        } catch (e: Throwable) {
            Logger.defaultLogger.log("NetOperation", "execute", "cannot fetch ssResponse")
            e.message
            val callResult = CallResult(null)
            setResponse(callResult)
            callback(callResult, null)
            return
        }
        val callResult = CallResult(ssResponse as? ApiResponse)
        setResponse(callResult)
        callback(callResult, null)
    }

    /**
     * The Boolean result of cancel is dropped here.
     */
    override fun onCancel() {
        cancel()
    }

    /**
     * Returns true if there was a running call or a stored ApiResponse to act on, false when
     * neither exists. After completion `call` is null, so only the body stream is closed.
     */
    override fun cancel(): Boolean {
        call?.also {
            runCatching {
                it.cancel()
            }
            runCatching {
                // Closes the body of the response stored so far; failures in cancelling or closing
                // are swallowed so both steps are always tried.
                response?.apiResponse?.errorResponse?.body?.`in`()?.close()
            }
        } ?: run {
            response?.apiResponse?.let { apiResponse ->
                runCatching {
                    apiResponse.errorResponse.body?.`in`()?.close()
                }
                return true
            }
            return false
        }
        return true
    }

    override fun onReuse(other: ChainBase): Boolean {
        // Assumes the reused step is always a NetOperation; any other type throws
        // ClassCastException.
        other as NetOperation
        // Fast path: a finished request is handed to the other operation as CACHE without waiting.
        response?.also {
            other.callback(it, DataSourceType.CACHE)
            return true
        }
        // Share one waiter between all operations that reuse this one
        val sync = pendingWaiter.get() ?: ProviderSlot<CallResult>().let { newSlot ->
            if (pendingWaiter.compareAndSet(null, newSlot)) newSlot else pendingWaiter.get()
        }
        // Read again because the response may have arrived after the fast-path check; if it has,
        // the code at the end delivers it.
        val cached = response
        if (cached == null) {
            if (sync == null) {
                ResourceLogger.logEvent(Logger.defaultLogger, "NetOperation", "onReuse", "cannot get response and synchronizer")
                return false
            }

            if (config.reuseWaiter) {
                // The await callback reads `response` again rather than using a value from the
                // slot; setResponse writes the field before completing the slot, so it is set by
                // then.
                sync.await(other.task) {
                    other.callback(response ?: return@await, DataSourceType.REQUEST)
                }
                return true
            }

            // Without reuseWaiter, the slot's executor is scheduled with the other task and
            // `response` is then read; if it is still null, false is returned and no callback is
            // made.
            BackgroundExecutor.schedule(sync.executor, other.task, null)
            val requestResult = response ?: return false
            other.callback(requestResult, DataSourceType.REQUEST)
            return true
        }

        other.callback(cached, DataSourceType.CACHE)
        // Releases a slot that this call may have just created after the result came in, since
        // setResponse has already run and will not complete it.
        pendingWaiter.getAndSet(null)?.complete(cached)
        return true
    }

    /**
     * Order matters: the field is written before the slot is completed so waiters see the result,
     * and clearing `call` stops a later cancel from aborting a finished call. getAndSet makes sure
     * a slot is completed only once.
     */
    private fun setResponse(response: CallResult) {
        this.response = response
        this.call = null
        pendingWaiter.getAndSet(null)?.complete(response)
    }
}
