package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairConfigHolderN {
    val pairFirstValue = lazy(AFwS178S0000000_4.`get$arr$`(2856))

    val pairSecondValue = lazy(AFwS178S0000000_4.`get$arr$`(2855))
}
