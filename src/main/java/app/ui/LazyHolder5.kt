package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

object LazyHolder5 {
    val instanceLazy: DeferredValue2 = LazyFactory2.lazyOf(
        AFwS181S0000000_7.`get$arr$`(437)
    )
    fun getInstance(): EditPageHost {
        return instanceLazy.value as EditPageHost
    }
}
