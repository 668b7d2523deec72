package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigTripleA {
    val first by lazy(AFwS178S0000000_4.`get$arr$`(6445))
    val second by lazy(AFwS178S0000000_4.`get$arr$`(6443))
    val third by lazy(AFwS178S0000000_4.`get$arr$`(6444))
}
