/*
 * Launches an image export in the given scope and waits 60 seconds. If the scope is still active
 * and the export has neither completed nor been cancelled, it shows the dialog's close tracker and
 * cancels the export.
 */
package app.ui

import kotlinx.coroutines.launch

private suspend fun commentImageSaveContinuation(scope: CoroutineContextHolder, this_: ImageEditDialog, it: Boolean) {
    TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.saveAction\$2")
    // The export runs concurrently, so the timeout below starts right away.
    val job = scope.launch {
        TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.saveAction\$2\$job\$1")
        this_.exportImage(it)
        TraceLogger.end("CommentImageEditBottomBarComponent@a28c.saveAction\$2\$job\$1")
    }
    LDelay.delay(60000L)
    // Gives up on the save if it is still running after the timeout.
    if (CoroutineScopeFactory2.isActive(scope) && !job.isCompleted && !job.isCancelled) {
        DialogUtils2.show(this_.closeTracker)
        job.cancel(null)
    }
    TraceLogger.end("CommentImageEditBottomBarComponent@a28c.saveAction\$2")
}
