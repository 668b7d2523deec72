/*
 * Runs the video and audio file-info tasks for one timeline at the same time in the receiver
 * scope, and returns only after both finish, between trace enter and exit calls.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.join(timelineManager: MultiEditTimelineManager) {
    TraceEvent.i("CutOptimizedVideoCutter@5478.<init>${'$'}1")
    val videoInfoDeferred = async {
        VideoFileInfoTask(timelineManager).runTask()
    }
    val audioInfoDeferred = async {
        AudioFileInfoTask(timelineManager).runTask()
    }
    // Both tasks start before either await, so they overlap; if an await rethrows a task's
    // exception, the exit trace call does not run.
    videoInfoDeferred.await()
    audioInfoDeferred.await()
    TraceEvent.o("CutOptimizedVideoCutter@5478.<init>${'$'}1")
}
