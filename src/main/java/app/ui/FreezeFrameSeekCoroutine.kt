package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the player for the frame at [timeInUS] and suspends until its callback resumes. */
internal suspend fun freezeFrameSeekCoroutine(
    trackJob: VideoSlotEditor,
    timeInUS: Long,
) {
    TraceSection.begin("VideoCutEditor@7eb2.freezeFrame\$3\$res\$1")
    // Cancellable, so the caller's 10000 timeout can end the wait; otherwise it returns only once
    // PlayerCallback resumes the continuation.
    suspendCancellableCoroutine { continuation -> trackJob.playerHolder.getPlayer().requestFrame(TrackUtils.toSeekTime(timeInUS), PlayerCallback(continuation, 0)) }
    TraceSection.end("VideoCutEditor@7eb2.freezeFrame\$3\$res\$1")
}
