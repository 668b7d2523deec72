/*
 * Suspends until a Choreographer frame callback resumes it, then runs visibility, alpha and
 * measure checks on the component's host view. All three report to one shared ExposureCallback3,
 * after which completion is logged and LongPressMapUtils is reset.
 */
package app.ui

import X._0F1Q
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun runFcpExposureDeferJob(
    session: ExposureSession,
    owner: LifecycleOwner,
    protocolHolder: PriorityProtocolData2<out ComponentPriorityProtocol>,
    deferred: Boolean,
    aid: String,
    extraTag: String
) {
    AsyncTracer.beginAsyncSection("FcpNodeExposureDetector@7512.startDeferCheckExposureJob\$1\$2")
    // Wait for the next frame before checking the exposure
    return suspendCancellableCoroutine<Unit> { cont ->
        val repostCount = IntHolder()
        val frameCallback = _0F1Q(repostCount, cont)
        ViewUtils5.choreographer().postFrameCallback(frameCallback)
        // The handler gets the same callback instance that was posted. On cancellation
        // suspendCancellableCoroutine throws, so the checks below never run for a cancelled job.
        cont.invokeOnCancellation(FrameCancelHandler(frameCallback))
    }.run {
        val protocol = protocolHolder.protocol
        // One callback is built and shared, and the checks run in a fixed order: visibility,
        // alpha, then measure.
        val callback = ExposureCallback3(deferred, aid, protocolHolder, extraTag)
        val target = protocol.getHostView()
        val candidates = VisibilityCheck(owner, protocol, callback)
        candidates.run()
        AlphaCheck(target, callback).run()
        MeasureCheck(target, callback).run()
        LogJobFinish(extraTag, aid)
        LongPressMapUtils.reset()
        AsyncTracer.endAsyncSection("FcpNodeExposureDetector@7512.startDeferCheckExposureJob\$1\$2")
    }
}
