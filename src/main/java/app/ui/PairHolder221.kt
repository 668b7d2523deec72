package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PairHolder221 {
    val localPrivate by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(221)
    )
    val uploadFailed by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(220)
    )
}
