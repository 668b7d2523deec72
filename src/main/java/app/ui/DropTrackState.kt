/*
 * Immutable holder pairing a count with an optional track list; defaults are zero and null.
 */
package app.ui

data class DropTrackState(
    val num: Int = 0,
    val tracks: List<TrackInfo>? = null // [NLETrackType.VIDEO]和[NLETrackType.AUDIO]类型的轨道
)
