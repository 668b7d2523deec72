/*
 * Slot and animation type identifying which animation node applyAnimation targets.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class RemoveAnimParam(
    val targetMainSlot: NLETrackSlot,
    val animType: String
)
