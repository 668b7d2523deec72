package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

internal object CacheLimitConfig {
  val cacheLimit = LazyFactory2.createLazy(AFwS175S0000000_1.`get$arr$`(266))
  fun getCacheLimit(): Int {
    return cacheLimit.value
  }
}
