/*
 * Switches performance measures on and off, each gated by a flag in ECMixMallJatoConfigModel.
 * applyJatoBoost applies the flagged measures and applyJatoReset undoes the same ones. Both should
 * therefore get the same config, with reset called after boost.
 */
package app.ui

import com.bytedance.common.jato.JatoXL
import com.bytedance.common.jato.boost.CpusetManager
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallJatoConfigModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService
import android.os.Process

object MixMallJatoHelper {

    fun applyJatoReset(config: ECMixMallJatoConfigModel) {
        // If the service is absent, its calls are skipped, but the core-binding and priority steps
        // still run.
        val optimizerHelperService = pluggableSpi(IOptimizerHelperService::class.java)

        if (config.startDoFrame) {
            optimizerHelperService?.stopDoFrame()
        }
        if (config.blockLog) {
            optimizerHelperService?.resumeLog()
        }
        if (config.blockJit) {
            optimizerHelperService?.resumeJit()
        }
        if (config.blockGc) {
            optimizerHelperService?.resumeGc()
        }
        if (config.bindBigCore) {
            CpusetManager.resetCoreBind()
        }

        // renice
        if (config.threadPriority) {
            // Process.myTid() is the calling thread, so this only undoes the boost if it is called
            // on the thread that ran applyJatoBoost.
            JatoXL.resetPriority(Process.myTid())
        }
    }

    fun applyJatoBoost(config: ECMixMallJatoConfigModel) {
        val optimizerHelperService = pluggableSpi(IOptimizerHelperService::class.java)
        if (config.startDoFrame) {
            optimizerHelperService?.startDoFrame(config.startDoFrameDuration.toLong())
        }
        if (config.blockLog) {
            optimizerHelperService?.blockLog(config.blockLogDuration.toLong())
        }
        if (config.blockJit) {
            optimizerHelperService?.blockJit()
        }
        if (config.blockGc) {
            optimizerHelperService?.blockGc(config.blockGcDuration.toLong())
        }
        if (config.bindBigCore) {
            CpusetManager.bindBigCore()
        }

        // renice
        if (config.threadPriority) {
            // On the Linux nice scale, -20 is the highest priority.
            JatoXL.setPriority(Process.myTid(), -20)
        }

    }
}
