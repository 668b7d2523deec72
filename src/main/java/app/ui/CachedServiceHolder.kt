package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object CachedServiceHolder {

    val cachedValue = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(142))
}
