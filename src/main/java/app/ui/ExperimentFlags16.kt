package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

private val enabledFlag = LazyFactory2.lazy(AFwS181S0000000_7.`get$arr$`(290))

fun isEnabled() = enabledFlag.value
