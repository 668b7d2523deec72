package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NumericConstantTable {
    val values = arrayOf(
        "0", "1", "2", "3", "4", "-1", "1233", "5", "720", "2885",
        "2921", "10", "49", "200", "1080", "23636", "100", "400203", "-3"
    )

    @JvmField
    val lazyValues = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(638))
}
