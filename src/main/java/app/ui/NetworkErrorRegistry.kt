/*
 * Gives network requests string ids and turns exceptions into short error codes. registerRequest
 * takes ids from an atomic counter that starts at 1, so the calls get "1", "2" and so on, and it
 * stores each request's step group in a synchronized map. classify tests the exception types in
 * order and the first match wins. For example, ServerApiException with code 5 gives net_server_5,
 * and a Cronet failure with status 0 falls back to its internal code.
 */
package app.ui

import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong

object NetworkErrorRegistry {

    private val requests = Collections.synchronizedMap(SafeMap<String, NearbyStepGroup>())
    private val requestIdCounter = AtomicLong(1)

    fun registerRequest(requestType: String, bizScene: String, geoScene: String): String {
        val id = requestIdCounter.getAndIncrement().toString()
        requests[id] = NearbyStepGroup(requestType, bizScene, geoScene)
        return id
    }

    fun classify(e: Throwable): Pair<String, String> {
        val type = when {
            e is ServerApiException ->
                "net_server_" + e.errorCode
            e is ResponseParseException || e.cause is ResponseParseException ||
                e is com.google.gson.s || e.cause is com.google.gson.s ->
                "net_json_parse"
            e is CronetRequestException -> {
                val statusCode = e.statusCode
                // A status above zero gives an HTTP code, e.g. 404 gives net_http_404.
                if (statusCode > 0) {
                    "net_http_$statusCode"
                } else {
                    "net_cronet_${e.cronetInternalErrorCode}"
                }
            }
            e is HttpStatusException -> {
                val statusCode = e.statusCode
                if (statusCode > 0) "net_http_$statusCode" else "net_unknown"
            }
            e is NetworkUnavailableException -> "net_no_network"
            e is TimeoutException -> "net_timeout"
            e is CancellationException -> "net_cancel"
            else -> "net_unknown"
        }

        // Only net_unknown gets a description: the message, cut to 300 characters, so a
        // 450-character message keeps its first 300.
        val desc = if (type == "net_unknown") {
            val message = e.message ?: ""
            if (message.length > 300) message.substring(0, 300) else message
        } else {
            ""
        }

        return Pair(type, desc)
    }
}
