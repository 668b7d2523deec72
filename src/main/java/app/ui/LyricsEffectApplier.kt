/*
 * Waits for a lyrics load result and, when it is a success that still matches the current request
 * and music, loads its track and style pair into the music panel. Each path, including
 * cancellation and other exceptions, calls notifyMusicChanged and then hands a boolean to the
 * continuation: true only when the panel reported the lyric track as loaded.
 */
package app.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/** Awaits the loaded lyrics effect and applies it while the request is still the current one. */
internal suspend fun MusicEditController.applyLyricsEffect(
    deferred: kotlinx.coroutines.Deferred<LyricsLoadResult>,
    requestToken: Long,
    musicId: String,
    continuation: ValueErrorCollector<Boolean>
) {
    try {
        when (val result = deferred.await()) {
            is LyricsLoadResult.Success -> {
                // The check runs under lock; a result for a request that is no longer current is
                // reported as false without touching the panel.
                synchronized(lock) {
                    if (!isCurrentRequest(requestToken, musicId)) {
                        notifyMusicChanged(requestToken, musicId, false)
                        continuation.acceptValue(false)
                        return
                    }
                }

                currentCoroutineContext().ensureActive()
                if (pendingMusicId != musicId) {
                    restorePreviousMusic()
                }

                currentCoroutineContext().ensureActive()
                // A null musicPanelApi counts as not applied.
                val applied = musicPanelApi?.loadLyricTrackForResource(
                    multiMusicMode,
                    result.pair,
                    true,
                    null
                ) ?: false

                if (applied) {
                    pendingMusicId = musicId
                    // Checked again because the panel load runs outside the lock and the request
                    // may have been replaced meanwhile.
                    val stillCurrent = synchronized(lock) {
                        isCurrentRequest(requestToken, musicId)
                    }
                    if (stillCurrent) {
                        MainThreadRunner.runOnMainThread { onLyricsEffectApplied(musicId) }
                    }
                    onDownloadFailed(requestToken, musicId)
                } else {
                    onDownloadSuccess(requestToken, musicId)
                }
                notifyMusicChanged(requestToken, musicId, applied)
                continuation.acceptValue(applied)
            }
            is LyricsLoadResult.Canceled -> {
                notifyMusicChanged(requestToken, musicId, false)
                continuation.acceptValue(false)
            }
            is LyricsLoadResult.Failure -> {
                notifyMusicChanged(requestToken, musicId, false)
                continuation.acceptValue(false)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is absorbed here rather than rethrown, so the caller gets false instead of
        // an exception.
        clearPendingIfMatch(requestToken, musicId)
        notifyMusicChanged(requestToken, musicId, false)
        continuation.acceptValue(false)
    } catch (e: Throwable) {
        onDownloadSuccess(requestToken, musicId)
        notifyMusicChanged(requestToken, musicId, false)
        continuation.acceptValue(false)
    }
}
