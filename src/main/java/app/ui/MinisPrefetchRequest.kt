/*
 * Executes one prefetch route config against a source schema: buildUrl fills in path variables and
 * query parameters, and fetch builds the body, picks the HTTP method and enqueues the call. Values
 * for both come from resolvePathValue, which lines up the route's base path with the schema path
 * segment by segment, and from resolveQueryValue, which reads the schema URI's query. Missing or
 * unsupported values throw a RuntimeException synchronously.
 */
package app.ui

import android.net.Uri
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchBody
import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchRouteConfig
import com.ss.android.ugc.aweme.minis.perf.prefetch.network.MinisPrefetchAPI
import java.util.Locale

/**
 * 实际执行预加载请求
 */
class MinisPrefetchRequest(
    private val basePath: String, // request path, like /a/b/c
    val schemaData: SchemaParserData, // source schema of this request.
    val config: MinisPrefetchRouteConfig, // to build the url and body , and other additional params
    metadata: MinisPrefetchMetadata, // to build request with metadata
) {
    private val metadata: MinisPrefetchMetadata

    /**
     * Receives the asynchronous outcome. fetch dereferences it with !!, so it must be non-null by
     * the time the call completes.
     */
    var onResult: ((MinisPrefetchResponse) -> Unit)? = null
    /**
     * Written by callers when buildUrl or fetch throws; this class never sets it.
     */
    var result: MinisPrefetchResponse? = null

    init {
        this.metadata = metadata
    }

    fun buildUrl(): String {
        val url: Uri = UriProtector.parse(config.url)
        val urlBuilder: Uri.Builder = url.buildUpon()
        // map all path variables in the path
        val pathSegments: String = url.getPathSegments()
            .map { segment ->
                if (segment.startsWith(":")) {
                    val paramName = segment.substring(1)
                    // Takes the first param with that name and compares from case-insensitively. A
                    // resolved null, such as type int with value abc, falls through to the "not
                    // found" exception.
                    config.paramsList.firstOrNull { it.name == paramName }?.let { param ->
                        when (param.from.lowercase(Locale.ROOT)) {
                            "MinisPath".lowercase(Locale.ROOT) -> {
                                resolvePathValue(param.key, param.type)
                            }
                            "MinisQuery".lowercase(Locale.ROOT) -> {
                                resolveQueryValue(param.key, param.type)
                            }

                            else -> throw RuntimeException("[MinisPrefetch] unsupported params from: ${param.from}")
                        }
                    } ?: throw RuntimeException("[MinisPrefetch] Value not found for url path variable")
                } else {
                    segment
                }
            }
            .joinToString("/")

        // Resolved values are joined through toString, so int 42 becomes "42" and a double becomes
        // something like "42.0".
        urlBuilder.path(pathSegments)
        // append query parameter
        config.queryList.forEach { query ->
            if (query.name.isEmpty()) {
                throw RuntimeException("[MinisPrefetch] query name is empty")
            }
            // Query entries are literal pairs. A null or empty value aborts the whole URL rather
            // than skipping that parameter.
            if (query.value.isNullOrEmpty()) {
                throw RuntimeException("[MinisPrefetch] query (${query.name}) value is empty")
            }
            urlBuilder.appendQueryParameter(query.name, query.value)
        }
        return urlBuilder.build().toString()
    }

    /**
     * Builds the body from bodyList in order, keyed by name, so a repeated name keeps its last
     * value. An entry with a null key uses its literal value; otherwise the value is resolved from
     * the schema path or query.
     */
    fun fetch(url: String) {
        // define request body to send
        val rawBody: MutableMap<String, Any> = LinkedHashMap()
        for (prefetchBody: MinisPrefetchBody in config.bodyList) {
            val bodyValue: Any?
            val from = prefetchBody.from?.lowercase(Locale.ROOT)
            val key = prefetchBody.key
            if (from == "MinisPath".lowercase(Locale.ROOT)) {
                bodyValue =
                    if (key == null) {
                        prefetchBody.value
                            ?: throw RuntimeException("[MinisPrefetch] unsupported body $prefetchBody")
                    } else resolvePathValue(
                        key,
                        prefetchBody.type
                    )
            } else if (from == "MinisQuery".lowercase(Locale.ROOT)) {
                bodyValue =
                    if (key == null) {
                        prefetchBody.value
                            ?: throw RuntimeException("[MinisPrefetch] unsupported body $prefetchBody")
                    } else resolveQueryValue(
                        key,
                        prefetchBody.type
                    )
            } else {
                throw RuntimeException("[MinisPrefetch] unsupported body from: ${prefetchBody.from}")
            }
            // Catches a failed type conversion: type int with path value abc resolves to null and
            // aborts the fetch.
            if (bodyValue == null) {
                throw RuntimeException("[MinisPrefetch] body value not found for: $prefetchBody")
            }
            rawBody[prefetchBody.name] = bodyValue
        }

        // call api
        val method: String = config.method
        val headers = config.headers ?: emptyMap()
        val onResponse: (MinisPrefetchResponse) -> Unit = { response ->
            onResult!!(response) // 回调处理
        }
        val builder = ServiceManager.get().getService(IRetrofitFactory::class.java).createBuilder(url)
        builder.useJsonConverter = true
        builder.useCallAdapter = true
        val api = builder.build().retrofit.create(MinisPrefetchAPI::class.java)
        val requestHeaders = LinkedHashMap(headers)
        // The default is added only when config headers lack Content-Type, and the list check
        // compares method as written, so it applies only to uppercase POST, PUT and PATCH.
        val contentType = headers["Content-Type"] ?: "application/json; charset=utf-8"
        // requests with a body get a default content type
        if (listOf("POST", "PUT", "PATCH").contains(method) && headers["Content-Type"] == null) {
            requestHeaders["Content-Type"] = contentType
        }
        requestHeaders["x-tt-pns-dt-pass-id"] = "268959750"
        // The method is matched case-insensitively, and anything unrecognised becomes GET. Only
        // PUT and POST send rawBody; the other methods send headers alone.
        val prefetchCall: ApiCall = when (method.uppercase(Locale.ROOT)) {
            "PUT" -> api.makePutRequest(url, requestHeaders, rawBody)
            "HEAD" -> api.makeHeadRequest(url, requestHeaders)
            "POST" -> api.makePostRequest(url, requestHeaders, rawBody)
            "PATCH" -> api.makePatchRequest(url, requestHeaders)
            "DELETE" -> api.makeDeleteRequest(url, requestHeaders)
            else -> api.makeGetRequest(url, requestHeaders)
        }
        // Enqueue is asynchronous. Exceptions thrown before this point reach the caller, while
        // network failures come back through the callback as error responses.
        prefetchCall.enqueue(MinisPrefetchCallback(onResponse))
    }

    /**
     * Finds ':key' in the base path and returns the schema path segment at the same index. For
     * example, key id, base /item/:id and schema /item/42 give index 2 and "42". Types double,
     * int, boolean and float convert the value and return null when it is invalid; any other type
     * keeps the string.
     */
    private fun resolvePathValue(key: String, type: String?): Any? {
        var pathKey = key
        if (!pathKey.startsWith(":")) {
            pathKey = ":$pathKey"
        }

        val toPath = UrlPathUtils.ensureLeadingSlash(schemaData.pathWithOutParams)
        val toPathSegs = toPath?.split("/") ?: emptyList()
        var fromPath = UrlPathUtils.ensureLeadingSlash(basePath)

        fromPath?.let { fromPath ->
            val fromPathSegs = fromPath.split("/")
            val index = fromPathSegs.indexOf(pathKey)
            // Throws when the key is absent from the base path or the schema path has too few
            // segments.
            if (index >= 0 && toPathSegs.size > index) {
                val value = ListProtector.get(toPathSegs, index) as String
                if (type != null) {
                    when (type.lowercase(Locale.ROOT)) {
                        "double" -> return value.toDoubleOrNull()
                        "int" -> return value.toIntOrNull()
                        "boolean" -> return value.toBooleanStrictOrNull()
                        "float" -> return value.toFloatOrNull()
                    }
                }
                return value
            }
        }

        throw RuntimeException("[MinisPrefetch] path value not found for key ($key) ")
    }

    /**
     * Reads the named query parameter of the schema URI and converts it by type, as
     * resolvePathValue does. A missing URI or parameter throws.
     */
    private fun resolveQueryValue(key: String, type: String?): Any? {
        val uri = schemaData.schemaUri
        if (uri != null) {
            val value: String? = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key)
            if (value != null) {
                if (type != null) {
                    when (type.lowercase(Locale.ROOT)) {
                        "double" -> return value.toDoubleOrNull()
                        "int" -> return value.toIntOrNull()
                        "boolean" -> return value.toBooleanStrictOrNull()
                        "float" -> return value.toFloatOrNull()
                    }
                }
                return value
            }
        }

        throw RuntimeException("[MinisPrefetch] query value not found for key ($key)")
    }
}
