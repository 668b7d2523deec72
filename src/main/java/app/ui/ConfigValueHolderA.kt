package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigValueHolderA {
    val configValueA: LazySetting = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(4288))
}
