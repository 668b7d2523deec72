/*
 * Runs liveParamsListenerSuspend on the IO dispatcher to fill a holder with a
 * GoLiveParamsListener, then, back on the caller's context, stores it on the view, wires
 * completion, status and event callbacks and hands it to the camera controller. Preview is enabled
 * and the state machine moves to INIT_END afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS565S0100000_3
import kotlinx.coroutines.withContext

internal suspend fun liveParamsListenerInit(view: TTLiveBroadcastView) {
    TraceLogger.begin("TTLiveBroadcastView@6190.initLiveParamsListenerTTLH\$1")
    val holder: ValueBox<GoLiveParamsListener?> = ValueBox()
    withContext(CoroutineDispatchers.ioDispatcher) {
        liveParamsListenerSuspend(view, holder)
    }
    view.previewListener = holder.element
    holder.element?.let {
        // The same onCompleted object is stored on the listener and also wrapped as the tab's
        // ready callback.
        val onCompleted = AwS530S0100000_3(view, 96)
        it.onCompleted = onCompleted
        it.tab.setOnReady(AwS565S0100000_3(onCompleted, 224))
    }
    holder.element?.let {
        it.liveCore.setStatusListener(AwS530S0100000_3(view, 97))
    }
    holder.element?.let {
        it.liveCore.setEventListener(AwS565S0100000_3(view, 223))
    }
    view.cameraController?.let {
        it.bindParams(view.previewListener)
    }
    view.cameraController?.let {
        it.isPreviewEnabled = true
    }
    // Reached even when the holder stayed null, after the helper has already moved the machine to
    // DEFAULT.
    view.stateMachine.transition(ChatRoomState.INIT_END.value)
    TraceLogger.end("TTLiveBroadcastView@6190.initLiveParamsListenerTTLH\$1")
}
