package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairConfigHolderE {
    val pairFirstValue = lazy(AFwS178S0000000_4.`get$arr$`(5833))

    val pairSecondValue = lazy(AFwS178S0000000_4.`get$arr$`(5832))
}
