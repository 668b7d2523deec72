/*
 * Suspends until the given bitmap job completes, and wraps that wait in begin and end trace
 * markers.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.Deferred

internal suspend fun extractRecordDataCoroutine(deferred: Deferred<Bitmap>): Bitmap {
    TraceLogger.begin("VEUtilsCombinedStrategy@6950.extractFromRecordData${'$'}2")
    val result = deferred.await()
    TraceLogger.end("VEUtilsCombinedStrategy@6950.extractFromRecordData${'$'}2")
    return result
}
