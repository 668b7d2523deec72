/*
 * Runs the start-live interceptors in order against the handler's current permission request. The
 * first non-null interceptor whose check returns true ends the run: it calls onBlocked on the
 * provider if the interceptor is blocking, then always calls onIntercepted with its error code. If
 * no interceptor fires, or the provider or its list is null, it records the live mode, reports
 * timing, posts BroadcastClickStartLiveEvent and calls onComplete. Every return path closes the
 * trace section opened at entry.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.BroadcastClickStartLiveEvent
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import kotlinx.coroutines.CoroutineScope

class CheckInterceptorCoroutine(
    val context: InterceptorProvider?,
    val liveMode: LiveMode,
    val handler: BroadcastStartLiveHelper,
    val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BroadcastStartLiveHelper@359f.checkInterceptor\$5")

        val interceptors = context?.getInterceptors()

        if (interceptors != null && context != null) {
            for (pr in interceptors) {
                // A null fragment ends the run silently, with no event, no onIntercepted and no
                // onComplete. It is checked before each interceptor, so it can stop the chain
                // partway through.
                if (handler.fragment == null) {
                    TraceLogger.end("BroadcastStartLiveHelper@359f.checkInterceptor\$5")
                    return
                }

                if (pr != null) {
                    // Read once per interceptor, so each check sees the request's current value.
                    val hra = handler.permissionRequest.value
                    if (pr.check(hra)) {
                        if (pr.isBlocking()) {
                            context.onBlocked(handler.dataChannel, pr.getErrorCode())
                        }
                        BroadcastStartLiveHelper.onIntercepted(1, handler.dataChannel, pr.getErrorCode())
                        TraceLogger.end("BroadcastStartLiveHelper@359f.checkInterceptor\$5")
                        return
                    }
                }
            }
        }

        // Set before report so the report carries this mode.
        BroadcastTimeTracker.liveMode = liveMode
        BroadcastTimeTracker.report { }
        // A null data channel skips the event, but onComplete still runs.
        handler.dataChannel?.post(BroadcastClickStartLiveEvent::class.java)
        onComplete()
        TraceLogger.end("BroadcastStartLiveHelper@359f.checkInterceptor\$5")
    }
}
