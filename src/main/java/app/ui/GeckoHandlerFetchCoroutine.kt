/*
 * Issues one resource request with scene OTHER, request reuse, memory and CDN caching and gecko
 * URL redirect, then suspends until the callback object, which shares the finished flag with the
 * caller, resumes it. A null result ends the call without touching the callback. A non-null result
 * goes straight to the callback when the lazily loaded config equals 1, and otherwise goes through
 * GeckoHandlerFetchContinuation on the main thread.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS360S0200000_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches a resource via the provided `resourceFetcher` and passes the resulting
// `FetchContext` to the callback, either directly or on the main thread.
// Failures are reported through the logger instead of being thrown.
class GeckoHandlerFetchCoroutine(
    val `$callback`: Function2<Boolean, FetchContext, Unit>?,
    val `$resourceFetcher`: (String, RequestParams, (FetchContext?) -> Unit) -> ResourceRequest,
    val `$url`: String,
    val `$sessionId`: String,
    val `$channel`: String,
    val `$bundle`: String,
    val `$finished`: AtomicBoolean,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin("GeckoHandler@3f03.fetchResource\$2")
        try {
            val context = suspendCoroutine<Any?> { cont ->
                try {
                    val params = RequestParams()
                    params.resourceScene = ResourceScene.OTHER
                    params.enableRequestReuse = true
                    params.enableMemoryCache = true
                    params.enableCDNCache = true
                    params.sessionId = `$sessionId`
                    params.channel = `$channel`
                    params.bundle = `$bundle`
                    params.geckoUrlRedirect = true
                    `$resourceFetcher`.invoke(`$url`, params, AwS360S0200000_1(`$finished`, cont, 35))
                } catch (e: Exception) {
                    // If building or issuing the request throws, the coroutine is resumed with
                    // null so it does not hang, and the error is logged.
                    cont.resume(null)
                    TakoLogger.error("", message = e.message ?: "")
                }
            } as FetchContext?
            if (context == null) {
                // The trace section is closed here as well, so begin and end stay paired on the
                // early exit.
                TraceSection.end("GeckoHandler@3f03.fetchResource\$2")
                return Unit
            }
            val invokeDirectly = (GeckoConfigHolder.config.value as Number).toInt() == 1
            if (invokeDirectly) {
                // Success needs both a succeeded flag and a resource path, so a succeeded context
                // with a null path is reported as false.
                if (context.succeeded && context.resourcePath() != null) {
                    `$callback`?.invoke(true, context)
                } else {
                    `$callback`?.invoke(false, context)
                }
            } else {
                withContext(Dispatchers.Main) {
                    GeckoHandlerFetchContinuation(context, `$callback`).invoke(this)
                }
            }
        } catch (e: Exception) {
            TakoLogger.error("", message = e.message ?: "")
        }
        TraceSection.end("GeckoHandler@3f03.fetchResource\$2")
        return Unit
    }
}
