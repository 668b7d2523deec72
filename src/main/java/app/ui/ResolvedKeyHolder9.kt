package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder9 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(837))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(835))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(836))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(834))
}
