/*
 * Fetches a room's stream URL in the background, then, if the view's container is attached, sets
 * entrance parameters, binds a play config on that container and can move a poster container to
 * the bottom of its children. The flag playSent records whether the bind happened. The run then
 * reports the start to the play trace and stores the time elapsed since the caller-supplied start
 * time. Debug logs pair the view's hash with the current play helper's hash at key points.
 */
package app.ui

import android.os.SystemClock
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.mixmall.player.MMKLynxLiveView
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Coroutine that fetches stream URL for a live room and starts playback.
 *
 * Any [Throwable] raised after the fetch has been started is swallowed.
 */
class MMKLynxStartPlayCoroutine(
    private val roomId: String,
    private val view: MMKLynxLiveView,
    private val startTime: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("MMKLynxLiveView@8b4d.startPlay\$2")
        val streamRequest = scope.async<StreamUrlStruct>(LiveDispatchers.background) { fetchStreamUrl(roomId) }
        try {
            val room = LiveRoomStruct().apply {
                // An unparsable or null id becomes 0 instead of throwing: "77" gives 77 and "x7"
                // gives 0.
                id = view.roomId?.toLongOrNull() ?: 0L
            }
            room.stream_url = streamRequest.await()

            // The helper is read before binding, so the logged hash shows the player in place
            // before this run rebinds.
            val player = view.playerView?.getLivePlayHelper()
            TraceLogger.d(
                "MMKLive ${view.hashCode()},player ${player?.hashCode()}",
                "MyLynxLiveView isAttachedToWindow=${view.mView.isAttachedToWindow}",
            )
            // When the container is detached nothing is bound, and playSent is reset to false, so
            // the flag shows whether this run actually bound playback.
            if (view.mView.isAttachedToWindow) {
                view.logTrigger("trigger play ${SystemClock.elapsedRealtime()}")
                val enterMethod = view.enterMethod
                if (enterMethod != null || view.enterFromMerge != null) {
                    view.mView.setLivePlayerEntranceParam(
                        LivePlayParams(
                            view.enterFromMerge, enterMethod, view.enterSource, null,
                            false,
                            true,
                            40,
                        )
                    )
                }
                view.playStarted = true
                val config = LivePlayConfig(
                    enter = view.playEnterKind,
                    room = room,
                    container = view.mView,
                )
                view.playStartTime = SystemClock.elapsedRealtime()
                // playSent is set before bindPlayConfig, so it already reads true while the bind
                // runs.
                view.playSent = true
                view.mView.bindPlayConfig(config)
                if (LivePosterSettings.isEnabled()) {
                    val container = view.containerRef
                    // The container moves only when it is present and not at index 0 of the
                    // container view. Index 0 is drawn first, so the poster ends up beneath the
                    // player.
                    if (container != null && view.mView.indexOfChild(container) != 0) {
                        (container.parent as ViewGroup?)?.let { ViewUtils.removeFromParent(container, it) }
                        view.mView?.addView(container, 0)
                        // The helper is read again after the bind, so this log can show whether
                        // binding swapped in a different helper.
                        val player2 = view.playerView?.getLivePlayHelper()
                        TraceLogger.d(
                            "MMKLive ${view.hashCode()},player ${player2?.hashCode()}",
                            "reset poster to bottom",
                        )
                    }
                }
            } else {
                view.playSent = false
                view.logTrigger("not attached")
            }
            // This runs on both branches, so the trace records a start even when the container was
            // not attached.
            view.playTrace?.onPlayStarted(view.streamKey)
            // Example: with startTime 4000 and elapsedRealtime 4300, stopDuration becomes 300 ms.
            view.stopDuration = SystemClock.elapsedRealtime() - startTime
        } catch (ignored: Throwable) {
            // failures are ignored
        }
        // Reached both on success and after a caught failure, so the section begun above is closed
        // on both paths.
        TraceSection.end("MMKLynxLiveView@8b4d.startPlay\$2")
    }
}
