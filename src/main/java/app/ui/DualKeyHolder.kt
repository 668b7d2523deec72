package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DualKeyHolder {
    @JvmField
    val primaryKey = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3962))
    @JvmField
    val secondaryKey = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3961))
}
