package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

class EnabledValueProvider : (() -> Any) {
    override fun invoke(): Any {
            val preloadEnabled = PreloadConfigHolder.isPreloadEnabled
            return SettingsReader.createFlag(AFwS178S0000000_4.`get$arr$`(517), preloadEnabled)
    }
}
