/*
 * Reads a cached file at lottieCachePath and, with firstFrameImgPath, turns it into a result
 * object. On success, it hands that object to the adapter on the main dispatcher and refreshes one
 * row.
 */
package app.ui

import X.CacheFileInputStream
import X.EditorToolsIconsAdapter
import X.TraceLogger
import X._14qg
import X._155I
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditorToolsIconsAdapter.loadEditorTools(lottieCachePath: String, firstFrameImgPath: String) {
    TraceLogger.begin("EditorToolsIconsAdapter@aec9.setList$2$2$1")
    // runCatching turns any open, parse or cast failure into null, so a bad cache file leaves the
    // adapter unchanged.
    val result = runCatching {
        val lottieFile = CacheFileInputStream(lottieCachePath)
        lottieFile.use {
            val result = _14qg.LJFF(it, firstFrameImgPath)
            result.LIZ as _155I
        }
    }.getOrNull()

    if (result != null) {
        // Adapter state and notifyItemChanged are touched only on the main dispatcher.
        withContext(Dispatchers.Main) {
            TraceLogger.begin("EditorToolsIconsAdapter@aec9.setList$2$2$1$1")
            lottieAnim = result
            // only the first "end_of_year" item is refreshed
            val index = items.indexOfFirst { it.key == "end_of_year" }
            if (index != -1) {
                notifyItemChanged(index)
            }
            TraceLogger.end("EditorToolsIconsAdapter@aec9.setList$2$2$1$1")
        }
    }
    TraceLogger.end("EditorToolsIconsAdapter@aec9.setList$2$2$1")
}
