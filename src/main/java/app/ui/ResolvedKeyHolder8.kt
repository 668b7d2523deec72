package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder8 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(555))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(556))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(557))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(558))
}
