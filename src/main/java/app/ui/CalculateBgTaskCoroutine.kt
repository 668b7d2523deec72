/*
 * Runs a background-colour mapping job on the given bitmap through the async executor and returns
 * its result, wrapped in a named trace section.
 */
package app.ui

import android.graphics.Bitmap

private suspend fun calculateBgTask(bitmap: Bitmap): BgForwardInfo {
    Trace.beginSection("Text2ImageRouter@d184.startEdit\$1\$calculateBgTask\$1")

    val result = AsyncExecutorEngine.execute(
        BackgroundColorMapper(),
        BitmapBgBlock(bitmap, 2)
    )

    Trace.endSection("Text2ImageRouter@d184.startEdit\$1\$calculateBgTask\$1")
    return result
}
