/*
 * Empties the sticker source's pending requests while holding the lock taken from its ioDispatcher
 * field.
 */
package app.ui

import app.sticker.PropPanelViewModel

class DefaultStickerSourceClearJob(
    private val source: PropPanelViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("DefaultStickerSource@cf79.<init>$3$1")
        val mutex = source.ioDispatcher
        mutex.lock(null)
        try {
            source.pendingRequests.clear()
        } finally {
            // Unlock sits in finally, so a throwing clear still releases the lock.
            mutex.unlock(null)
        }
        TraceLogger.end("DefaultStickerSource@cf79.<init>$3$1")
    }
}
