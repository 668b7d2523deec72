package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PromoEnabledConfig {

    val enabledValue = lazy(AFwS178S0000000_4.`get$arr$`(1584))

    fun isPromoEnabled(): Boolean = (enabledValue.value as Number).toInt() != 0
}
