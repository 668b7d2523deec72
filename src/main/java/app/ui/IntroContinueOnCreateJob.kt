/*
 * Runs one suspending onCreate step: asks the component's effect preload API to make an effect
 * ready, wrapped in begin and end trace markers.
 */
package app.ui

import kotlin.jvm.internal.AwS618S0100000_22

class IntroContinueOnCreateJob(
    private val component: AITheaterProfileIntroContinueComponent
) {
    suspend fun run() {
        TraceLogger.begin("AITheaterProfileIntroContinueComponent@8bd3.onCreate$2$1")
        val effectPreloadApi = component.effectPreloadApi2
        effectPreloadApi.ensureEffectReady(AwS618S0100000_22(component, 136))
        TraceLogger.end("AITheaterProfileIntroContinueComponent@8bd3.onCreate$2$1")
    }
}
