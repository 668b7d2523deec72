/*
 * Starts a background fetch of a room's stream URL, builds a room record from the view's own room
 * id, and, once the URL arrives, binds playback on the view's container if it is still attached to
 * a window. The started callback fires whether or not the container was attached. A trace section
 * brackets the whole run.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommerce.player.live.lynx.ECLynxLiveView
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Coroutine that fetches stream URL for a live room and binds playback.
 *
 * Any [Throwable] raised after the fetch has been started, including an
 * unparsable room id, is swallowed.
 */
class ECLynxStartPlayCoroutine(
    private val roomId: String,
    private val view: ECLynxLiveView,
) {
    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("ECLynxLiveView@9660.startPlay\$1")
        // The fetch is launched before the try, so it runs alongside building the room record; a
        // failure inside it surfaces at await below and lands in the catch.
        val streamRequest = scope.async<StreamUrlStruct>(LiveDispatchers.background) { fetchStreamUrl(roomId) }
        try {
            val room = LiveRoomStruct().apply {
                // The id comes from the view, not from the constructor's roomId used for the
                // fetch. A null view id gives 0, while a non-numeric one throws and ends the run
                // in the catch.
                id = view.roomId?.let { CastLongProtector.parseLong(it) } ?: 0L
            }
            room.stream_url = streamRequest.await()

            if (view.mView.isAttachedToWindow) {
                val enterMethod = view.enterMethod
                // Entrance parameters are pushed only when a method or a merge source is known;
                // otherwise whatever the container already holds stays in effect.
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
                    enter = view.bridge,
                    room = room,
                    container = view.mView,
                )
                // The start time is stamped just before binding, on the monotonic clock, so later
                // durations ignore wall-clock changes.
                view.playStartTime = SystemClock.elapsedRealtime()
                view.mView.bindPlayConfig(config)
                view.mView.changeResolution(
                    view.streamKey,
                    ECLynxResolutionListener(view),
                )
            }
            view.playerCallback?.onPlayStarted(view.streamKey)
        } catch (ignored: Throwable) {
            // failures are ignored
        }
        // Reached both on success and after a caught failure, so the section begun above is closed
        // on both paths.
        TraceSection.end("ECLynxLiveView@9660.startPlay\$1")
    }
}
