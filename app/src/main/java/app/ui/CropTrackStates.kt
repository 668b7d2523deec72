/*
 * Crop-track state whose defaults give zero times, no slot and no invalidation.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CropTrackStates(
    val currentPlayTime: Long = 0L,
    val totalPlayTime: Long = 0L,
    val nleTrackSlot: NLETrackSlot? = null,
    val invalidateTrack: ConsumeOnce<Unit>? = null
)
