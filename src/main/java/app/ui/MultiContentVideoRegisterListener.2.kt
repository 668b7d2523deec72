/*
 * Event carrying a key plus optional playback progress and player-state callbacks.
 */
package app.ui

data class MultiContentVideoRegisterListener (
    val key: String,
    val progress: ((playProgressInfo: PlayProgressInfo) -> Unit)? = null,
    val state: ((event: PlayerEvent3) -> Unit)? = null
) : ComponentEvent2()
