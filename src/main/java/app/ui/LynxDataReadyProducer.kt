/*
 * On each ON_DATA_UPDATED stage, sends "onRealDataReady" to the kit view with the bind time from
 * the DynamicReloadEvent service's data map, the current time and a completion flag.
 */
package app.ui

import org.json.JSONObject

class LynxDataReadyProducer : ViewModelPlugin {
    private val stages = setOf(
        LifecycleStage.ON_DATA_UPDATED
    )

    override fun getLifecycleStages(): Set<LifecycleStage> = stages

    override fun getPriority() = 10

    override fun getDependencies(): Set<AssemType<out ViewModelPlugin>> = emptySet()

    override fun executeImmediate(input: LifecycleInput): PluginTask<*> {
        val hybridContext = input.hybridContext
        val kitView = hybridContext?.kitView
        val map = hybridContext?.getService(DynamicReloadEvent::class.java)?.dataMap
        val isPredictSuccess = hybridContext?.getService(HitPredict::class.java)?.data
        kitView?.sendEvent(
            "onRealDataReady",
            JSONObject().apply {
                // A missing map or entry passes null, which org.json treats as removing the key,
                // so lynxBindTime is then absent.
                put("lynxBindTime", map?.get("lynxBindTime"))
                put("lynxRealLoadUpdateTime", System.currentTimeMillis().toString())
                put("completeDataUpdated", 1)
                // hitPredict is added only when the HitPredict data is exactly true; false or null
                // leave it out.
                if (isPredictSuccess == true) {
                    put("hitPredict", 1)
                }
            }
        )
        return SuccessResult15(TaskStatus.SUCCESS)
    }

    override fun executeDependencyReady(input: LifecycleInput): PluginTask<*> = DismissAction6.instance

    override fun destroy() {}
}
