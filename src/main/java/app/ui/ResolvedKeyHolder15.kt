package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder15 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6096))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6095))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6094))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6093))
}
