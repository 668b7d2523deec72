package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder12 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6605))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6603))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6604))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(6602))
}
