/*
 * Inputs for applying an animation: target slot, default duration, type and resource fields.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class ApplyAnimParam(
    val targetMainSlot: NLETrackSlot,
    val animDefaultDuration: Long,
    val animType: String,
    val animPath: String,
    val animName: String,
    val animEffectId: String
)
