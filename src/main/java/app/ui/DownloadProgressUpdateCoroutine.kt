/*
 * Animates a download's progress bar across the current segment's share of 0–100 over fifteen
 * seconds. Each animated value goes to the listener along with the file path and index.
 */
package app.ui

class DownloadProgressUpdateCoroutine(
    val segment: Int,
    val index: Int,
    val listener: CancelCallback,
    val tracker: StreamCallback,
    val filePath: String
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        MethodTracer.beginSection("DownloadProgressTracker@70b9.updateProgress$1$1")
        // With lastSegment 4, segmentSize is 25, so currentSegment 2 starts at 25; currentSegment
        // 1 gives 0, which is raised to 1.
        var start = (tracker.currentSegment - 1) * tracker.segmentSize
        if (start == 0) {
            start = 1
        }
        var end = tracker.currentSegment * tracker.segmentSize
        // If this coroutine's segment is the tracker's last, the end is pinned at 99 instead of
        // currentSegment times segmentSize.
        if (segment == tracker.lastSegment) {
            end = 99
        }
        tracker.animationController?.animateTo(
            start,
            end,
            15000L
        ) {
            listener.onProgress(filePath, it, index)
        }
        MethodTracer.endSection("DownloadProgressTracker@70b9.updateProgress$1$1")
    }
}
