package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object FlagBundleA {
    val enabledFlag by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(395)
    )

    val isEnabled by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(396)
    )

    val featureTwo by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(397)
    )

    @JvmStatic
    fun isFlagEnabled(): Boolean {
        return enabledFlag
    }
}
