/*
 * Keeps a set of pending song tokens and an active flag. Switching to active emits a
 * NewRequestsCount with zero listens and the pending count, when the user can manage the queue.
 * The file also adapts the callback-style emitState into a suspend function.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class KaraokeRequestTracker(
    private val dispatcher: KaraokeStateCollector,
    private val scope: CoroutineScope2,
    val repository: KaraokeRepository,
    private val viewModel: KaraokeViewModel,
    private val roomIdProvider: () -> Long,
    private val enabledProvider: () -> Boolean,
) {
    private val isFeatureEnabled = AbSettingsHolder.settings.isFeatureEnabled()
    private val pendingSongs = mutableSetOf<KaraokeSongToken>()

    private var ackCount = 0
    private var isActive = false
    private var lastRoomId = -1L

    fun setActive(active: Boolean) {
        isActive = active
        if (isActive && pendingSongs.isNotEmpty() && repository.canManageQueue()) {
            scope.launch(Dispatchers2.backgroundDispatcher) {
                val count = ackCount
                val countMsg = NewRequestsCount(0, pendingSongs.size)
                dispatcher.emitState(countMsg)
                Logger2.log("KaraokeRequest", "onQueueOpen " + pendingSongs + ", " + count)
            }
        }
    }

}

suspend fun KaraokeStateCollector.emitState(state: AbstractSingletonBase) {
    // The two-argument emitState's return value is passed through, so the caller suspends only if
    // it returns the suspension marker; otherwise the call completes at once.
    suspendCoroutineUninterceptedOrReturn<Unit> { emitState(state, it) }
}
