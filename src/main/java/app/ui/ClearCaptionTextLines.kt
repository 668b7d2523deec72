/*
 * Empties the manager's pending list in place while holding the job mutex, so it cannot interleave
 * with other lock holders.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

/** 在 mutex 保护下清空待处理的字幕行；mutex 不存在时不做任何事。 */
internal class ClearCaptionTextLines(
    private val captionManager: CaptionTextManager,
) {
    suspend fun run() {
        val mutex = captionManager.job ?: return
        mutex.withLock {
            (captionManager.pending as ArrayList<*>).clear()
        }
    }
}
