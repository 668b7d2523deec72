package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

class NimbleSourceDataHolder {
    val lazyValue = lazy(AFwS176S0000000_2.`get$arr$`(847))
}
