/*
 * Runs a named PSP strategy for the scene described by a NativeStrategyContext and reports what it
 * returns. runStrategy checks both names, finds the scene through the PSP center, runs it with the
 * context's next strategy parameters, and passes any non-null result back to the PSP center with
 * the same scene. Subclasses supply process.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ur.psp.api.center.IPSPCenter
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import com.tiktok.ttm.TTMParamData

abstract class AvatarStrategyRunner {
    companion object {
        @JvmStatic
        fun runStrategy(strategyContext: NativeStrategyContext) {
            val sceneName = strategyContext.pspSceneName
            // A null or empty scene or strategy name ends the call before any service is looked
            // up.
            if (sceneName.isNullOrEmpty()) return
            val strategyName = strategyContext.strategyName
            if (strategyName.isNullOrEmpty()) return

            val pspCenter = pluggableSpi(IPSPCenter::class.java)
            if (pspCenter != null) {
                pspCenter.findScene(sceneName)?.let { storeScene ->
                    val paramsPs = strategyContext.nextPspStrategyParams?.plus(emptyMap())
                    val commitPsp = TTMStrategyCenterManager.runScene(
                        storeScene, strategyName, TTMParamData(paramsPs)
                    )

                    // A null result from runScene means nothing is reported.
                    if (commitPsp != null) {
                        pluggableSpi(IPSPCenter::class.java)?.reportResult(
                            commitPsp, storeScene
                        )
                    }
                }
            }
        }
    }

    abstract fun process(strategyContext: NativeStrategyContext)
}
