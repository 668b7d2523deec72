/*
 * Holds three lazily built singletons; the two YiZhiProvider2 entries are separate instances.
 */
package app.ui

object ExecutorHolder3 {
    val threadPoolLazy = LazyFactory2.createDefault { DashStateHolder() }
    val secondaryLazy = LazyFactory2.createDefault { YiZhiProvider2() }
    val tertiaryLazy = LazyFactory2.createDefault { YiZhiProvider2() }
}
