package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11

internal object FeatureFlags92 {
    private val ENABLED_LAZY =
        LazyFactory2.createLazy(AFwS186S0000000_11.`get$arr$`(262))

    @JvmStatic
    fun isEnabled(): Boolean = ENABLED_LAZY.value as Boolean
}
