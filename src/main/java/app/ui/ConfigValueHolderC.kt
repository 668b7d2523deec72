package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigValueHolderC {
    val configValueC: LazySetting = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(3854))
}
