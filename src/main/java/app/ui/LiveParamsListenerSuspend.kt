/*
 * Fetches the broadcast stream from IBroadcastService. If the stream carries sdkParams, the
 * function builds a GoLiveParamsListener through LiveParamsFactory and writes it into the caller's
 * holder. Otherwise it sets the state machine to DEFAULT and leaves the holder empty. The aspect
 * ratio is CaptureManager's fixed value when option 2 is enabled, else LiveScreenLayoutUtil's
 * cached screen ratio. Time spent in each phase is logged.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView
import kotlin.jvm.internal.AwS565S0100000_3

internal suspend fun liveParamsListenerSuspend(
    view: TTLiveBroadcastView,
    holder: ValueBox<GoLiveParamsListener?>,
) {
    TraceLogger.begin("TTLiveBroadcastView@6190.initLiveParamsListenerTTLH\$1\$1")
    val currentTimeMillis = System.currentTimeMillis()
    val stream = ServiceLocator.get(IBroadcastService::class.java).getLiveCoreInitUtil().fetchStream()
    // The holder stays null in this branch, so the caller skips every listener setup step.
    if (stream == null || stream.sdkParams == null) {
        view.stateMachine.transition(ChatRoomState.DEFAULT.value)
    } else {
        DebugLog.log("TTLiveBroadcastView", "initLiveParamsListenerTTLH sdkParams: " + (System.currentTimeMillis() - currentTimeMillis))
        val currentTimeMillis2 = System.currentTimeMillis()
        val config = CaptureManager.config
        // resolveAspectRatio caches its result, so the screen size passed here only matters when
        // nothing is cached or stored.
        val aspectRatio: Float = when {
            config.isEnabled(2) -> config.getFixedAspectRatio()
            else -> LiveScreenLayoutUtil.resolveAspectRatio(
                ScreenUtils.getScreenWidth(view.context),
                ScreenUtils.getScreenHeight(view.context)
            )
        }
        val hostActivity = view.context?.let {
            findHostActivity(it)
        }
        val provider = view.remoteSurfaceProvider
        val params = LiveParamsFactory.createParams(
            hostActivity,
            provider?.consumerSurfaceView,
            stream.sdkParams ?: "",
            stream,
            aspectRatio,
            view.hostFragmentRef,
            AwS565S0100000_3(view, 222)
        )
        // Written on the IO dispatcher; the caller reads it only after withContext returns.
        holder.element = params
        DebugLog.log("TTLiveBroadcastView:", "initLiveParamsListenerTTLH GoLiveManager.createLiveParamsListener: " + (System.currentTimeMillis() - currentTimeMillis2))
        System.currentTimeMillis()
    }
    TraceLogger.end("TTLiveBroadcastView@6190.initLiveParamsListenerTTLH\$1\$1")
}
