package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder7 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(4863))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(4861))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(4862))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(4860))
}
