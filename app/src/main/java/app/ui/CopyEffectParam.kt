/*
 * Holds the slot to copy and the time span its copy should cover.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CopyEffectParam(
    val originSlot: NLETrackSlot?,
    val startTime: Long,
    val duration: Long,
)
