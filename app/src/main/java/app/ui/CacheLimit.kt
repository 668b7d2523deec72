package app.ui

object CacheLimit {

    @JvmField
    val cacheLimitLazy = LazyFactory2.deferredOf {
        6
    }

    @JvmStatic
    fun getCacheLimit(): Int = cacheLimitLazy.value
}
