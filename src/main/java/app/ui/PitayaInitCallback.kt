/*
 * Listener that PitayaManager.waitFor gets when the Pitaya core is not ready; success and failure
 * each post a task carrying the callback to the main thread.
 */
package app.ui

import com.bytedance.pitaya.api.IPitayaCore
import com.bytedance.pitaya.api.feature.IFeatureCore
import kotlin.jvm.internal.AwS269S0300000_23
import kotlin.jvm.internal.AwS550S0100000_23

class PitayaInitCallback(
    val callback: StrategyFetchTask,
    val coreRef: ValueBox<IPitayaCore>,
    val featureCore: IFeatureCore?
) : PitayaInitListener {

    override fun onSuccess() {
        runOnMainThread(AwS269S0300000_23(callback, coreRef, featureCore, 8))
    }

    override fun onFailed() {
        runOnMainThread(AwS550S0100000_23(callback, 198))
    }
}
