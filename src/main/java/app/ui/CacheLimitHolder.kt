package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object CacheLimitHolder {
    @JvmField
    val locator = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(720))
}
