/*
 * Every field has a default, so a no-argument instance has a null slot, a 0x0 canvas, NORMAL mode
 * and empty paths.
 */
package app.ui

import android.util.Size

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CommentImageBrushInitialParam(
    val cutoutMainSlot: NLETrackSlot? = null,
    val canvasSize: Size = Size(0, 0),
    val brushType: BrushMode = BrushMode.NORMAL,
    val brushCachePath: String = "",
    val brushResPath: String = "",
    val brushEraserResPath: String = ""
)
