/*
 * Immutable state for the sticker duration editor, changed through copy() since every field is a
 * val; the defaults give a hidden, disabled editor with zero times.
 */
package app.ui

data class StickerDurationEditModel(
    val stickerId: Int = -1,
    val visible: Boolean = false,
    val enable: Boolean = false,
    val playStatus: Boolean? = null,
    val startTime: Float = 0F,
    val endTime: Float = 0F,
    val audioTrackVisible: Boolean = false,
    val audioTrackDuration: Int = 0,
    val durationChangedEndEvent: MutableEvent<Unit>? = null,
    val operationCompleted: Boolean = false
)
