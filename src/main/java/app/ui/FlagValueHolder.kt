package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

val flagValue = LazyFactory2.lazy(AFwS181S0000000_7.`get$arr$`(388))
