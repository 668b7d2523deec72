package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GateFlagA2v {
    val createdSource = LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(1716))

    fun isEnabled(condition: Boolean): Boolean =
        (createdSource.value as Number).toInt() == 1 && condition
}
