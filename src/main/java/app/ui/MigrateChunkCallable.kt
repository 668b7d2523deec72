/*
 * Runs the settings migration through IAbTestManager inside a trace section, first asking for a
 * frame boost of 3000L when OptimizerSwitch is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.IAbTestManager
import java.util.concurrent.Callable

object MigrateChunkCallable : Callable<kotlin.Unit?> {
    override fun call(): kotlin.Unit? {
        TraceSection.begin("FetchABTestCommonOptimizedChunkTask@1720.handleSettingsMigrateIfNeed\$1\$2\$2")
        if (OptimizerSwitch.enabled) {
            OptimizerHelper.scheduleFrameBoost(3000L)
        }

        val iAbTestManager = pluggableSpi(IAbTestManager::class.java)
        // Returns Unit when a manager is registered and migrate(true) ran, and null when none is,
        // so callers can tell whether migration happened.
        val unit = if (iAbTestManager != null) {
            iAbTestManager.migrate(true)
            kotlin.Unit
        } else {
            null
        }

        TraceSection.end("FetchABTestCommonOptimizedChunkTask@1720.handleSettingsMigrateIfNeed\$1\$2\$2")
        return unit
    }
}
