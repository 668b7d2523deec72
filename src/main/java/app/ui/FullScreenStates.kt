/*
 * Immutable panel state, replaced through copy; totalPlayTime defaults to 1, not 0.
 */
package app.ui

data class FullScreenStates(
    val isShowing: Boolean? = null,
    val enableControlBar: Boolean = false,
    val playState: PlayState5 = PlayState5.PAUSE,
    val currentPlayTime: Int = 0,
    val totalPlayTime: Int = 1
)
