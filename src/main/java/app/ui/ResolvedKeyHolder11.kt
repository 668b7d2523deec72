package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedKeyHolder11 {
    val firstKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(1342))
    val secondKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(1339))
    val thirdKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(1341))
    val fourthKey: LazyValue = createValue(AFwS178S0000000_4.`get$arr$`(1340))
}
