/*
 * Fetches a room's stream URL in the background, then, if the card view is attached, sets entrance
 * parameters, binds a play config on the card itself and can move a poster container to the bottom
 * of its children. Whether or not it was attached, the flag playRequested records the outcome. The
 * run then reports the start to the play trace and stores the time elapsed since the
 * caller-supplied start time.
 */
package app.ui

import android.os.SystemClock
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Coroutine that fetches stream URL for a live room and starts playback.
 *
 * Any [Throwable] raised after the fetch has been started is swallowed.
 */
class EcLiveStartPlayCoroutine(
    private val roomId: String,
    private val liveCardView: LiveCardView,
    private val startTime: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("EcLiveView@af7c.startPlay\$2")
        val streamRequest = scope.async<StreamUrlStruct>(LiveDispatchers.background) { fetchStreamUrl(roomId) }
        try {
            val room = LiveRoomStruct().apply {
                // toLongOrNull turns an unparsable id into 0 instead of throwing: "123" gives 123
                // and "12x" gives 0.
                id = liveCardView.roomId?.toLongOrNull() ?: 0L
            }
            room.stream_url = streamRequest.await()

            // When the card is detached nothing is bound, and playRequested is reset to false, so
            // the flag shows whether this run actually bound playback.
            if (liveCardView.isAttachedToWindow) {
                liveCardView.logTrigger("trigger play ${SystemClock.elapsedRealtime()}")
                val enterMethod = liveCardView.enterMethod
                if (enterMethod != null || liveCardView.enterFromMerge != null) {
                    liveCardView.setLivePlayerEntranceParam(
                        LivePlayParams(
                            liveCardView.enterFromMerge, enterMethod, liveCardView.enterSource, null,
                            false,
                            true,
                            40,
                        )
                    )
                }
                liveCardView.played = true
                val config = LivePlayConfig(
                    enter = liveCardView.playEnterKind,
                    room = room,
                    container = liveCardView,
                )
                // attachTime and playRequested are set before bindPlayConfig, so they already hold
                // their new values while the bind runs.
                liveCardView.attachTime = SystemClock.elapsedRealtime()
                liveCardView.playRequested = true
                liveCardView.bindPlayConfig(config)
                if (LivePosterSettings.isEnabled()) {
                    val container = liveCardView.containerView
                    // The container moves only when it is present and not already at index 0.
                    // Index 0 is drawn first, so the poster ends up beneath the player's other
                    // children.
                    if (container != null && liveCardView.indexOfChild(container) != 0) {
                        (container.parent as ViewGroup?)?.let { ViewUtils.removeFromParent(container, it) }
                        liveCardView.addView(container, 0)
                    }
                }
            } else {
                liveCardView.playRequested = false
                liveCardView.logTrigger("not attached")
            }
            // This runs on both branches, so the trace sees a start even when the card was not
            // attached.
            liveCardView.playTrace?.onPlayStarted(liveCardView.exposedKey)
            // Example: with startTime 1000 and elapsedRealtime 1250, destroyDuration becomes 250
            // ms.
            liveCardView.destroyDuration = SystemClock.elapsedRealtime() - startTime
        } catch (ignored: Throwable) {
            // failures are ignored
        }
        TraceSection.end("EcLiveView@af7c.startPlay\$2")
    }
}
