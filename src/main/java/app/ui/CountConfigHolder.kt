package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CountConfigHolder {
    val countValue = lazy(AFwS178S0000000_4.`get$arr$`(6762))
}
