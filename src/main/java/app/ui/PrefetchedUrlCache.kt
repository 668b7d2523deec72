package app.ui

import android.util.LruCache
import kotlin.jvm.internal.AFwS175S0000000_1

object PrefetchedUrlCache {
  val enabledFlag: LazyValue2<Boolean> =
      LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(262))

  val urlCache: LruCache<String, Boolean> =
      LruCache(20)
}
