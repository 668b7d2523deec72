/*
 * Applies one adaptive-performance step. params is a pair of a direction and a list of parameter
 * names. Each name is disabled in the ADAPTIVE group for "down" and enabled for "up".
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams

class LiveHostBizAbilityTask : StrategyTask() {
    override suspend fun applyAdaptiveParams(params: Any?): String? {
        val pair = params as Pair<*, *>?
        Logger.info("AutoAdaptiveCenter", "LiveHostBizAbilityTask beg, params: $pair")
        if (pair != null) {
           val paramsList = pair.second as List<String>
            // Any direction other than "up" or "down" changes nothing but still logs the end
            // message.
            if (pair.first == "down") {
                paramsList.forEach {
                    LiveHostAutoAdaptiveParams.disable(
                        AdaptiveParamGroup.ADAPTIVE,
                        it
                    )
                }
            }
            if (pair.first == "up") {
                paramsList.forEach {
                    LiveHostAutoAdaptiveParams.enable(
                        AdaptiveParamGroup.ADAPTIVE,
                        it
                    )
                }
            }
            Logger.info("AutoAdaptiveCenter", "LiveHostBizAbilityTask end")
        } else {
            Logger.warn("AutoAdaptiveCenter", "LiveHostNormal end,  params is null.")
        }
        // Returns null in both branches.
        return null
    }
}
