/*
 * Forwards each mirrorState value to onMirrorChanged, mapping null to false.
 */
package app.ui

private suspend fun PlayerOverlayLandscapeLayout.collectMirrorState() {
    playerChannel.mirrorState.collect {
        onMirrorChanged(it ?: false)
    }
}
