/*
 * Story playback progress: position and duration for an optional source id.
 */
package app.ui

data class StoryPlayProgressParam(
    val sourceId : String?,
    val position : Long,
    val duration : Long
) : FeedMarkerA
