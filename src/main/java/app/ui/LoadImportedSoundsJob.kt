/*
 * Runs the batch C2PA read inside a child coroutineScope, then hands the result list, or null, to
 * ApplyImportedSoundsJob on the main thread.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.choosemusic.fragment.ImportDeviceSoundsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun ImportDeviceSoundsFragment.loadImportedSoundsJob(contentLayout: View) {
    TraceLogger.begin("ImportDeviceSoundsFragment@5e82.onViewCreated\$3\$1")
    // The nullable cast passes a timed-out or unavailable batch on as null.
    val updatedList =
        coroutineScope { batchReadC2paSoundsJob(this) } as List<*>?
    withContext(Dispatchers.Main) {
        ApplyImportedSoundsJob(this@loadImportedSoundsJob, updatedList, contentLayout)
    }
    TraceLogger.end("ImportDeviceSoundsFragment@5e82.onViewCreated\$3\$1")
}
