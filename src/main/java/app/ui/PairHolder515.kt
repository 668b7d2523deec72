package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PairHolder515 {
    val first by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(515)
    )
    val second by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(514)
    )
}
