package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentFlagChecker {
    @JvmField
    val enabled = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(958))

    @JvmStatic
    fun isEnabled(): Boolean {
        if (enabled.value as Boolean) {
            val application = AppContextHolder.application
            if (AppConditions.check(application)) {
                return true
            }
        }
        return false
    }
}
