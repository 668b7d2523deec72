/*
 * Publishes countdown info for a cohost banner through a flow backed by a state holder. Each
 * updateCountdown call first cancels any running countdown coroutine. If info is present and the
 * timer is visible, it launches a loop on the given dispatcher. Once per second, that loop writes
 * the end time to the state until the clock from nowMillis reaches it.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.android.livesdk.chatroom.interact.model.CohostPanelBanner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drives the countdown state shown for a cohost panel banner.
 */
class LeagueMatchCountdownTimer(
    private val scope: LifecycleCoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val nowMillis: () -> Long,
) : CohostBannerHandler {

    /**
     * Starts with an end time of 0 and a null placeholder flag until the first tick writes real
     * values.
     */
    private val state = StateFlowSymbols.of(CountdownInfo(untilTimestampMs = 0L, showPlaceHolder = null))
    private val timerFlow: Flow2<CountdownInfo> = state.asFlow()
    private var countdownJob: Job? = null

    override fun getBannerData(): Flow2<CountdownInfo> {
        return timerFlow
    }

    override fun updateCountdown(countdownInfo: CohostPanelBanner.CountdownInfo?, isCountdownTimerVisible: Boolean) {
        // 取消之前的任务
        countdownJob?.cancel()
        countdownJob = null

        // These early returns leave the state holding whatever the cancelled loop last wrote.
        if (countdownInfo == null) {
            Logger.w(TAG, "Invalid params. countdownInfo is null")
            return
        }

        if (!isCountdownTimerVisible) {
            Logger.w(TAG, "isCountdownTimerVisible is false")
            return
        }

        // The banner gives the end time in seconds; 1700 becomes 1700000 ms, the unit nowMillis is
        // compared against.
        val endTimeMillis = countdownInfo.endTimestampSec * 1000L

        countdownJob = scope.launch(dispatcher) {
            while (coroutineContext[Job]?.isActive == true) {
                val currentTimeMillis = nowMillis()
                val remainingMillis = endTimeMillis - currentTimeMillis

                state.value = CountdownInfo(
                    showPlaceHolder = false,
                    untilTimestampMs = endTimeMillis,
                )

                // The check comes after publishing, so an end time already in the past still emits
                // one update before the loop exits.
                if (remainingMillis <= 0) {
                    // 倒计时结束
                    break
                }

                // 每秒更新一次
                delay(1000L)
            }
        }
    }

    companion object {
        private const val TAG = "LeagueMatchCountdownTimerUseCase"
    }
}
