package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigValueHolderB {
    val configValueB: LazySetting = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(4294))
}
