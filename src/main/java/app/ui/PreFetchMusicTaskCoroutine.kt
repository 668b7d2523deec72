/*
 * Fetches the prefetched music model for the task's musicId, reports either a result or an error
 * to the task, then finishes the task.
 */
package app.ui

// 分割自 ChoosePreFetchMusicTask$runTask$1#invokeSuspend
class PreFetchMusicTaskCoroutine(
    private val task: ChoosePreFetchMusicTask,
) {
    suspend fun run() {
        TraceLogger.begin("ChoosePreFetchMusicTask@d2a4.runTask$1")
        val musicService = TemplateMusicServiceHolder.getMusicService()
        // Without a music service, the task reports an error and still finishes, so finishTask is
        // called on both return paths.
        if (musicService == null) {
            task.onError()
            task.finishTask()
            TraceLogger.end("ChoosePreFetchMusicTask@d2a4.runTask$1")
            return
        }
        val musicModel = musicService.getPreFetchMusic(task.musicId)
        // A null model is reported the same way as a missing service.
        if (musicModel != null) {
            task.onResult(musicModel)
        } else {
            task.onError()
        }
        task.finishTask()
        TraceLogger.end("ChoosePreFetchMusicTask@d2a4.runTask$1")
    }
}
