package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GateFlagA2K {
    val createdSource =
        LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(5744))
    val enabled: Boolean = (createdSource.value as Number).toInt() != 0
}
