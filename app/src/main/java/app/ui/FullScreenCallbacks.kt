/*
 * Holds the handlers the full-screen panel calls for playback, seeking, progress, retry,
 * more-click and gestures.
 */
package app.ui

class FullScreenCallbacks(
    val onPlay: () -> Unit,
    val onPause: () -> Unit,
    val onSeek: () -> Unit,
    val onMoreClick: () -> Unit,
    val onProgress: (Int) -> Unit,
    val onRetry: () -> Unit,
    val onGesture: FiveArgCallback<IntArray, Float, Float, Float, Boolean, Unit>
)
