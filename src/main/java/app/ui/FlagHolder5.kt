package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder5 {
    val createdSource: LazySetting = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(3342))
}
