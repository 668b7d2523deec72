/*
 * Suspends until the given deferred fetch finishes and returns its triple unchanged.
 */
package app.ui

import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

/**
 * 异步结果返回
 */
suspend fun profileBannerFetchLambda(deferred: Deferred<Triple<ErrorResult12, String, JsonObject>>): Triple<ErrorResult12, String, JsonObject> {
    // Rethrows if the deferred failed or was cancelled.
    return deferred.await()
}
