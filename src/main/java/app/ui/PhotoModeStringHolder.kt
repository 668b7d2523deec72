package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PhotoModeStringHolder {
    val label: DeferredValue2<String> = LazyFactory2.create(LazyMode.PUBLICATION, AFwS177S0000000_3.`get$arr$`(314))
}
