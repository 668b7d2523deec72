package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentGate18 {
    @JvmField
    val modeSetting: DeferredValue2<Int> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3404))

    @JvmStatic
    fun isModeEnabled(): Boolean {
        if (modeSetting.value.toInt() != 4) {
            return false
        }
        val locator = ServiceLocator15.instance
        locator.initAccountService()
        if (AppContextProvider2.isBoe()) {
            return true
        }
        locator.initAccountService()
        return AppContextProvider2.isPpe()
    }
}
