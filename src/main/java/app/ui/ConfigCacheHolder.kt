package app.ui

import kotlin.jvm.internal.AFwS187S0000000_12

class ConfigCacheHolder {
  companion object {
    val INSTANCE : DeferredValue2<ConfigCacheHolder> =
      LazyFactory2.create(LazyMode.PUBLICATION, AFwS187S0000000_12.`get$arr$`(293))
  }

  val cache = LruCache10<String, ActionCallback18>(2)
}
