/*
 * Forwards each audienceCount value to onAudienceCountChanged, substituting zero for null.
 */
package app.ui

private suspend fun PlayerOverlayLandscapeLayout.collectAudienceCount() {
    playerChannel.audienceCount.collect {
        onAudienceCountChanged(it ?: 0L)
    }
}
