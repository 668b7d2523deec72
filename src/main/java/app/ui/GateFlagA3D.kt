package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GateFlagA3D {
    val createdSource =
        LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(2315))
}
