/*
 * Carries the track slots, blend resource path and mask color for one custom cutout.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CustomCutoutParam(
    val cutoutMainSlot: NLETrackSlot?,
    val curOperatedBrushSlot: NLETrackSlot?,
    val blendResPath: String,
    val maskColor: Int
)
