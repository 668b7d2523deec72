package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PairHolder137 {
    val first by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(137)
    )

    val myFavor by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(138)
    )
}
