/*
 * On each accept, checks every tracked message type's rate against a per-type threshold and
 * records how long high traffic lasts. All state lives on the shared presenter, so calls must not
 * overlap. A type turns active above its threshold and inactive only below threshold times the
 * exit scale. Leaving adds the span to that type's total, and for gift messages it also keeps the
 * longest span. After the loop, overall high-traffic time accumulates while any type is active.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.livesetting.gift.LiveRevenueHighTrafficExitThresholdScale
import com.bytedance.android.livesdk.livesetting.gift.LiveRevenueHighTrafficQpsTimeWindow
import com.bytedance.android.livesdk.model.message.GiftMessage

class ClientHighTrafficInitConsumer<T>(val presenter: HotTrafficStats) : Consumer<T> {

    override fun accept(t: T) {
        TraceSection.begin("ClientHighTrafficPresenter@d147.init\$1")
        presenter.trackedTypes.forEach { type ->
            if (presenter.roomFunction == null) {
                presenter.room?.let { room ->
                    presenter.roomFunction =
                        ServiceLocator.getService(IRoomFunctionService::class.java).getInteractionController(room)
                }
            }
            presenter.roomFunction?.message()?.let { daily ->
                val rate = daily.getRate(
                    LiveRevenueHighTrafficQpsTimeWindow.getValue(),
                    type
                )

                // Rates between the exit bound and the threshold change nothing. With threshold
                // 100 and scale 0.5, a type turns active above 100 and inactive below 50, so a
                // rate of 70 keeps its current state.
                when {
                    rate != null && rate > HotTrafficStats.thresholdOf(type) -> {
                        val wasActive = presenter.activeFlags.getOrDefault(type, false)
                        // The start time is stamped only on the inactive-to-active change, so
                        // repeated high readings do not restart the span.
                        if (!wasActive) {
                            presenter.startTimes[type] = SystemClock.elapsedRealtime()
                        }
                        presenter.activeFlags[type] = true
                    }

                    rate != null && rate < HotTrafficStats.thresholdOf(type) * LiveRevenueHighTrafficExitThresholdScale.getValue() -> {
                        if (presenter.activeFlags.getOrDefault(type, false)) {
                            val start = presenter.startTimes.getOrDefault(type, -1L)
                            // A start of 0 (already closed) or -1 (never stamped) means no open
                            // span, so nothing is added.
                            if (start > 0) {
                                val end = SystemClock.elapsedRealtime()
                                val token = end - start
                                presenter.durationByType[type] =
                                    presenter.durationByType.getOrDefault(type, 0L) + token
                                presenter.startTimes[type] = 0L
                                if (type == GiftMessage::class.java) {
                                    if (token > presenter.longestGiftDurationMs) {
                                        presenter.longestGiftDurationMs = token
                                        presenter.longestGiftEndMs = end
                                        presenter.longestGiftStartMs = start
                                    }
                                }
                            }
                        }
                        presenter.activeFlags[type] = false
                    }
                }
            }
        }

        // Any flag that is currently true counts as an active period here.
        val isAnyActive = presenter.activeFlags.values.any { it }
        if (isAnyActive) {
            // unusedDuration holds the start timestamp of the current overall period, with 0
            // meaning no period is open.
            if (presenter.unusedDuration == 0L) {
                presenter.unusedDuration = SystemClock.elapsedRealtime()
            }
        } else {
            if (presenter.unusedDuration > 0L) {
                // Closes the open period. A start at 5000 ms ending at 8000 ms adds 3000 ms.
                presenter.totalHighTrafficMs += SystemClock.elapsedRealtime() - presenter.unusedDuration
                presenter.unusedDuration = 0L
            }
        }
        TraceSection.end("ClientHighTrafficPresenter@d147.init\$1")
    }

}
