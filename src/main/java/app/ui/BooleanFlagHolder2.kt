package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanFlagHolder2 {
    val createdSource: LazySetting = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(3293))
}
