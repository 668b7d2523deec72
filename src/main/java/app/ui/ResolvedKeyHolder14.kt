package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder14 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(5646))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(5643))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(5644))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(5645))
}
