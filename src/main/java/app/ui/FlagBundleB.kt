package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object FlagBundleB {
    val primaryFlag by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(422)
    )

    val secondaryFlag by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(420)
    )

    val enabledFlag by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(421)
    )

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledFlag
    }
}
