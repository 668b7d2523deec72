package app.ui

import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object ConstantHolder3 {

    val createdSource: _04u0 = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(91))
}
