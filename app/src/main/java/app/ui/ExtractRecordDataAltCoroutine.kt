/*
 * Awaits an already started bitmap job, bracketing the wait in a trace span so its duration is
 * recorded.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.Deferred

internal suspend fun extractRecordDataAltCoroutine(deferred: Deferred<Bitmap>): Bitmap {
    TraceLogger.begin("VEUtilsCombinedStrategy@6950.extractFromRecordData${'$'}3")
    val result = deferred.await()
    TraceLogger.end("VEUtilsCombinedStrategy@6950.extractFromRecordData${'$'}3")
    return result
}
