package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

internal object CacheEnabledFlagHolder {

    val cacheEnabledLazy = LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(276))
}
