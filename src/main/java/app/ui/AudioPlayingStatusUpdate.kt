/*
 * Tells the dynamic card service that audio is playing by sending play_status 1 for the current
 * message id, or an empty id when no config is set.
 */
package app.ui

class AudioPlayingStatusUpdate {
    suspend operator fun invoke() {
        dynamicCardService
            .requestPlayUpdate(DmMessageConfigHolder.currentConfig?.messageId.orEmpty(), mapOf("play_status" to 1))
    }
}
