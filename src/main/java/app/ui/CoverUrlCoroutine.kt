/*
 * Parses a cover URL, runs prefetchGuideIcon at IMMEDIATE priority on the IO dispatcher and
 * returns its boolean result to the caller.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun `onSheetDataChanged$1$coverDeferred$1`(
    coverUrl: String
): Boolean {
    val coverUri = UriProtector.parse(coverUrl);
    val waitRst = withContext(Dispatchers.IO) {
        prefetchGuideIcon(coverUri, Priority.IMMEDIATE)
    }
    return waitRst
}
