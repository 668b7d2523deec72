package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PairHolder508 {
    val unfavorite by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(508)
    )
    val cancel by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(507)
    )
}
