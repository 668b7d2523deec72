/*
 * Runs after an API response completes: it turns the body into a string-keyed map and passes it,
 * with the raw body and headers, to each registered controller that accepts the request. When the
 * memOpt switch is 1, the map comes from invoking the AwS545S0100000_18 object. It is shared
 * through ParsedResponseCache under a key derived from the response. Otherwise the body is written
 * out to bytes and given to parseMap. The work is wrapped in trace markers and a sampled duration
 * report.
 */
package app.ui

import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.mime.AbsTypedOutput
import com.bytedance.retrofit2.mime.TypedInput
import com.ss.android.ugc.aweme.ecommerce.network.config.EcNetInterceptPerfConfig
import com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkBystander

import java.io.ByteArrayOutputStream

import kotlin.jvm.internal.AwS545S0100000_18

class ECAPIBystanderCompleteJob(
    private val response: ApiResponse<*>,
    private val input: TypedInput,
    private val request: Request
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("ECAPIInterceptorNetworkBystander@205a.onComplete\$1")
        // Wall-clock start time, also reused below to choose which calls report their duration.
        val start = System.currentTimeMillis()

        val data: HashMap<String, Any?>? = if (EcNetInterceptPerfConfig.current.memOpt == 1) {
            val key = ResponseKeyUtils.cacheKeyOf(response)
            val parseInput = AwS545S0100000_18(input, 2526)
            val now = System.currentTimeMillis()
            // With no cache key there is nothing to store the result under, so the input is parsed
            // on every call and nothing is cached.
            if (key.isEmpty()) {
                parseInput.invoke() as HashMap<String, Any?>?
            } else {
                val cache = ParsedResponseCache.cacheMap
                // One lock covers the lookup, removal, insert and sweep, so concurrent completions
                // never interleave on the shared map.
                synchronized(cache) {
                    val config = cache[key]
                    // An entry is still valid at exactly its expiry time: stored at now=1000 it
                    // expires at 4000, so a call at 4000 reuses it and one at 4001 parses again.
                    if ((config != null) && (config.expireAt >= now)) {
                        config.data
                    } else {
                        cache.remove(key)
                        // Null or empty results are never stored, so a key that parses to nothing
                        // is parsed again on every call.
                        val data = parseInput.invoke() as HashMap<String, Any?>?
                        if (!data.isNullOrEmpty()) {
                            // Parsed responses stay cached for three seconds; expired entries are dropped here
                            cache[key] = CacheEntry8(data, 3000L + now)
                            // The sweep runs only when a new entry is stored, so stale entries for
                            // other keys stay until the next insert.
                            val i = cache.entries.iterator()
                            while (i.hasNext()) {
                                val entry = i.next()
                                if (entry.value.expireAt < now) {
                                    i.remove()
                                }
                            }
                        }
                        data
                    }
                }
            }
        } else {
            val output = input as AbsTypedOutput
            val byteArrayOutputStream = ByteArrayOutputStream()
            val result: String? = try {
                output.writeTo(byteArrayOutputStream)
                byteArrayOutputStream.toString()
            } catch (e: Exception) {
                null
            } finally {
                runCatching { byteArrayOutputStream.close() }
            }
            parseMap(result)
        }
        val wrapper = response.rawResponse
        val wrapperEntity = wrapper.body
        val wrapperHeaders = wrapper.headers
        // Each controller decides through shouldIntercept, with streaming judged from the request,
        // but onResponse is always given isStreaming=false and ApiResponseMeta(false).
        ECAPIInterceptorNetworkBystander.controllersProvider.value.forEach {
            if (it.shouldIntercept(
                    originPath = request.path,
                    request = request,
                    isStreaming = request.isResponseStreaming,
                )
            ) {
                it.onResponse(
                    jsonData = data,
                    request = request,
                    originPath = request.path,
                    isStreaming = false,
                    payload = wrapperEntity,
                    headers = wrapperHeaders,
                    response = ApiResponseMeta(false)
                )
            }
        }
        // Reports only when the start millisecond is a multiple of 100, about one call in a
        // hundred: for example, start=1700 reports and 1701 does not.
        if (start % 100L == 0L) {
            PreloadReporter3.reportDuration(System.currentTimeMillis() - start, "api_dispatch_bystander_total", request.path)
        }
        TraceLogger.end("ECAPIInterceptorNetworkBystander@205a.onComplete\$1")
    }
}
