package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object GuideLazyHolder {
    @JvmField
    val guideLazy: Lazy<Any?> = lazy(AFwS176S0000000_2.`get$arr$`(226))
}
