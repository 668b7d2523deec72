/*
 * Turns the recorder's callback-based stop into a suspending call by wrapping the continuation in
 * an IntResultCallback2. It returns whatever Int that callback resumes with, between trace begin
 * and end.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun CoroutineContextHolder.LivePhotoStopRecordJob(presenter: LivePhotoRecordPresenter): Int {
    TraceLogger.begin("BaseLivePhotoComponent@401f.realTakeLivePhoto\$2\$stopRecord\$1")
    val result = suspendCancellableCoroutine<Int> { continuation ->
        presenter.recorder.LJJLIIIJ(IntResultCallback2(this@LivePhotoStopRecordJob, continuation))
    }
    TraceLogger.end("BaseLivePhotoComponent@401f.realTakeLivePhoto\$2\$stopRecord\$1")
    return result
}
