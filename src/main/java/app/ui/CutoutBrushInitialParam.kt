/*
 * Every field has a default, so a no-argument instance has a null slot, a 0x0 canvas,
 * ModeType.NORMAL and empty paths.
 */
package app.ui

import android.util.Size

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CutoutBrushInitialParam(
    val cutoutMainSlot: NLETrackSlot? = null,
    val canvasSize: Size = Size(0, 0),
    val brushType: ModeType = ModeType.NORMAL,
    val brushCachePath: String = "",
    val brushResPath: String = "",
    val brushCircleResPath: String = ""
)
