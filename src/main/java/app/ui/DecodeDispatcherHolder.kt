package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

internal object DecodeDispatcherHolder {

    val dispatcherLazy = LazyFactory2.create(LazyMode.NONE, AFwS175S0000000_1.`get$arr$`(185))
}
