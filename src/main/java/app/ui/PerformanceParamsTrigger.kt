package app.ui

import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsOptAsyncSwitchSetting
import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsSwitchSetting
import kotlin.jvm.internal.AFwS205S0000000_26

class PerformanceParamsTrigger(val anchorRole: UserRole) :
    PerfConsumer<Pair<RoomFunctionHandle, PerfMetricScoreResult>> {

    val asyncEnabled = LiveStrategyParamsOptAsyncSwitchSetting.getValue()

    val paramGetters: Map<String, () -> Unit> = mutableMapOf(
        "temperature" to AFwS205S0000000_26.`get$arr$`(348),
        "network_quality" to AFwS205S0000000_26.`get$arr$`(349),
        "power_rate" to AFwS205S0000000_26.`get$arr$`(350),
        "is_charging" to AFwS205S0000000_26.`get$arr$`(351),
        "is_local_volume" to AFwS205S0000000_26.`get$arr$`(352)
    )

    override fun consume(payload: Pair<RoomFunctionHandle, PerfMetricScoreResult>) {
        if (anchorRole === UserRole.ANCHOR) return

        val requestedParams = LiveStrategyParamsSwitchSetting.getValue().performanceParams

        paramGetters.entries.forEach { (paramName, getter) ->
            if (requestedParams.contains(paramName)) {
                if (asyncEnabled) {
                    CoroutineLauncher.launch(
                        scope = EmptyCoroutineScope,
                        dispatcher = CoroutineDispatchers.ioDispatcher,
                        body = GainParamsCoroutine(getter, null)
                    )
                } else {
                    SystemCallProxy.postRunnable(MainHandler.get(), DelayedRunnable(getter, 76))
                }
            }
        }
    }
}
