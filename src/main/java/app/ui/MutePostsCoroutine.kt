package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state. The end marker is written only after syncMute returns.
 */
class MutePostsCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("MuteTheirPostsManager@e4c1.mutePosts\$2")
        // Runs on the IO dispatcher inside the store
        MutePostsStore.syncMute()
        TraceLogger.end("MuteTheirPostsManager@e4c1.mutePosts\$2")
    }
}
