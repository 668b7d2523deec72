/*
 * Tells the dynamic card service that audio stopped by sending play_status 0 for the current
 * message id, or an empty id when no config is set.
 */
package app.ui

class AudioStoppedStatusUpdate {
    suspend operator fun invoke() {
        dynamicCardService
            .requestPlayUpdate(DmMessageConfigHolder.currentConfig?.messageId.orEmpty(), mapOf("play_status" to 0))
    }
}
