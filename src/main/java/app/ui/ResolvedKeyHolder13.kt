package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder13 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(3313))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(3315))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(3316))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(3314))
}
