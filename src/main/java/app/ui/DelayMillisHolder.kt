package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object DelayMillisHolder {
    val delayMillis = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(638))
}
