/*
 * Singleton holding a default PreloadResourceConfig and a lazy wrapper whose lambda returns that
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.PreloadResourceConfig

object PreloadResourceConfigHolder {
  val preloadResourceConfig: PreloadResourceConfig = PreloadResourceConfig(3, 400)
  val preloadResourceConfigLazy: LazyValue = LazyFactory2.lazyValue { preloadResourceConfig }
}
