/*
 * Logs the v3 playable show event with no extra parameters.
 */
package app.ui

class PlayableShowContinuation(val logger: PlayableAdLogger) {
    fun logPlayableShow() {
        logger.logAd(CommonPlayableKeys.EVENT_PLAYABLE_SHOW_V3) {
        }
    }
}
