package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PageSettings {
    @JvmField
    val cacheLimit: DeferredValue2<Int> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3864))
    @JvmField
    val cacheTtl: DeferredValue2<Int> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3865))
    @JvmField
    val prefetchCount: DeferredValue2<Int> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3862))
    @JvmField
    val preloadPriority: DeferredValue2<Int> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3866))
    @JvmField
    val preloadEnabled: DeferredValue2<Int> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3861))
    @JvmField
    val preloadTimeout: DeferredValue2<Int> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3863))
    @JvmField
    val paginationCount: DeferredValue2<Int> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3860))

    @JvmStatic
    fun getPaginationCount(): Int = paginationCount.value.toInt()
}
