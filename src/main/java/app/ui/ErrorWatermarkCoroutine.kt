/*
 * Runs AigcImageHelper.loadAndDrawWatermark between matching trace begin and end markers and
 * returns its bitmap, or null, unchanged.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap

import com.bytedance.tux.drawable.TuxIconDrawable

internal class ErrorWatermarkCoroutine(val s: String, val drawable: TuxIconDrawable, val s1: String, val context: Context) {

    @Suppress("UNUSED")
    suspend fun run(): Bitmap? {
        TraceSection.begin("EditorProAIGCComponent@6684.addErrorWatermarkToImage\$2\$1")
        val result = AigcImageHelper.loadAndDrawWatermark(s, drawable, s1, context)
        TraceSection.end("EditorProAIGCComponent@6684.addErrorWatermarkToImage\$2\$1")
        return result
    }
}
