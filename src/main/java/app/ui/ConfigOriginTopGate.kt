package app.ui

import com.bytedance.ies.abmock.SettingsManager
import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigOriginTopGate {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(2148))
    fun isOriginTopSearchEnabled(): Boolean {
        return if (ConfigHostGate.isEnabled()) {
            setting as Boolean
        } else {
            // Falls back to the settings value; any failure is reported and treated as disabled
            runCatching {
                SettingsManager.LIZLLL()
                SettingsManager.LIZ("ec_search_use_origin_top", false)
            }.getOrElse { e ->
                ExceptionReporter.report(e)
                false
            }
        }
    }
}
