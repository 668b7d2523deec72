package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder16 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6101))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6102))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6100))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6103))
}
