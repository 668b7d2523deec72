package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GateFlagA3Q {
    val createdSource =
        LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(4919))
}
