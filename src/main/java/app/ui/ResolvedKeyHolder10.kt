package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder10 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6407))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6405))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6404))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6406))
}
