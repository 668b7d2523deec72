/*
 * Mutable record of a playback's stage, playable and aid. Creating one launches an IO coroutine on
 * appScope that only waits delayTime milliseconds; if the launch throws, scope stays null.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal data class PlaybackTracker(
    val delayTime: Int,
    var stage: PlaybackStage = PlaybackStage.INIT,
    var playable: VideoPlayable? = null,
    var playAid: String? = null,
) {
    var isActive: Boolean = false
    var cachedMediaList: String? = null
    private val scope = runCatching {
        appScope.launch(ioDispatcher) {
            delay(delayTime.toLong())
        }
    }.getOrNull()

    override fun toString(): String =
        "Tracker(delayTime=$delayTime, stage=$stage, playable=$playable, playAid=$playAid)"
}
