/*
 * After waiting timeoutMillis, passes the pending touch to onTouch unless forwarding is set, then
 * records that in didForward. It reads and clears holders that its creator shares with it.
 */
package app.ui

import android.view.MotionEvent

class FisheyeTouchForwarder(
    private val timeoutMillis: Long,
    private val onTouch: (MotionEvent) -> Unit,
    private val pendingTouch: MutableValueHolder<MotionEvent?>,
    private val forwarding: ValueHolder<Boolean>,
    private val didForward: MutableValueHolder<Boolean>,
    private val pendingJob: MutableValueHolder<Job?>,
) {
    suspend fun run() {
        // Trace sections are closed across suspension points
        MethodTrace.begin(TRACE_SECTION)
        MethodTrace.end(TRACE_SECTION)
        DelayHelper.delay(timeoutMillis)
        MethodTrace.begin(TRACE_SECTION)
        val touch = pendingTouch.value
        if (!forwarding.value && touch != null) {
            onTouch(touch)
            didForward.value = true
        }
        // Both holders are cleared whether or not a touch was forwarded, including when the touch
        // was null or forwarding was set.
        pendingJob.value = null
        pendingTouch.value = null
        MethodTrace.end(TRACE_SECTION)
    }

    companion object {
        private const val TRACE_SECTION = "FisheyeUtilsKt@9a16.recordCenterTouchForwarder$1$2$1$1"
    }
}
