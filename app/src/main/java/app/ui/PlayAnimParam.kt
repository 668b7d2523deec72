/*
 * Slot and animation type whose animation range should be previewed.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class PlayAnimParam(
    val targetMainSlot: NLETrackSlot,
    val animType: String
)
