package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PairHolder347 {
    val first by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(347)
    )
    val second by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(344)
    )

    val third by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(346)
    )
    val fourth by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(345)
    )

}
