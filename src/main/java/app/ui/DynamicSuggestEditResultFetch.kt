/*
 * Turns the callback-based location request into a suspending call that resumes with a latitude
 * and longitude pair on success, or null on failure. A DynamicSuggestLocationListener bridges the
 * request's callbacks to the continuation.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun dynamicSuggestEditResultFetch(poiRequest: PoiRequest): Pair<Double, Double>? {
    TraceLogger.begin("DynamicSuggestEditAction@33b3.onClick\$1\$result\$1")
    val result = suspendCancellableCoroutine<Pair<Double, Double>?> { continuation ->
        val onFailure: () -> Unit = { continuation.resume(null) }
        val onSuccess: (Double, Double) -> Unit = { lat, lng ->
            continuation.resume(Pair(lat, lng))
        }
        val listener = DynamicSuggestLocationListener(onFailure, onSuccess)
        // The certificate pair is split into its two parts for forwardLocationRequest.
        val certs = PoiCertTokens.getCreatePoiCerts()
        LocationPermissionManager.INSTANCE.forwardLocationRequest("poi", "create_poi", certs.first, certs.second, listener, -1L)
    }
    TraceLogger.end("DynamicSuggestEditAction@33b3.onClick\$1\$result\$1")
    return result
}
