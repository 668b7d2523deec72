/*
 * Holds the state observed by the sound-adjust screen: bound slot, cursor progress and stopScroll
 * signal.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class SoundAdjustStates(
    var bindBgmSlot: NLETrackSlot? = null,
    var videoCursorProgress: Float = -1f,
    val stopScroll: ConsumeOnce<Unit>? = null,
)
