package app.ui

import kotlin.jvm.internal.AFwS211S0000000_30

object PopupLazyHolder {
    @JvmField
    val cachedValue = lazy(AFwS211S0000000_30.`get$arr$`(436))
}
