package app.ui

import kotlin.jvm.internal.AFwS213S0000000_32

internal object ConfigHolder129 {
    val flag: Boolean by LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(344))
}
