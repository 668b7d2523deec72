package app.ui

import kotlin.jvm.internal.AFwS198S0000000_20

object ResolutionDownConfig {

    val settingA = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(76))
    val settingB = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(77))
    val settingC = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(79))
    val settingD = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(81))
    val resolutionDownFlag = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(80))
    val extraParams = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(78))

    fun applyResolutionDown(event: EventParams) {
        applyResolutionDownOptional(event, withExtraParams = true)
    }

    fun applyResolutionDownOptional(event: EventParams, withExtraParams: Boolean) {

        val downFlag = resolutionDownFlag
        event.putInt(downFlag.value, "is_resolution_down")

        if (withExtraParams) {
            val extras = extraParams
            event.putAll(extras.value)
        }
    }
}
