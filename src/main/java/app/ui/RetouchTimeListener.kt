/*
 * Forwards seek positions with a nonzero seek type to the host's caption selection on the main
 * thread, skipping them while the host reports seeking. Each position is clamped to maxTargetEnd,
 * read once at construction; without a model that is 0, so every position becomes 0.
 */
package app.ui

/**
 * 视频片段时间变化回调监听类
 */
class RetouchTimeListener(
    val host: RetouchHost
) : RetouchSeekListener {
    val maxTargetEnd = host.editorContext()?.nleSession()?.currentModel()?.maxTargetEnd ?: 0L
    var lastPosition = 0L

    override fun onTimeChanged(seekType: Int, curSeekPosition: Long) {
        if (seekType == 0) return

        if ((host.seekState() as SeekState).isSeeking) return

        MainThreadRunner.postOnMainThread(0) {
            val position = curSeekPosition.coerceAtMost(maxTargetEnd)
            host.onCaptionSelected(position, position, 0)
            lastPosition = position
        }
    }
}
