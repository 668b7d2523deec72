package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

/**
 * Fetch-mode preference holder.
 */
object PrefetchSettings {
  val modeSetting: LazyValue2<Int> =
      LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(208))

  /**
   * Returns the configured executor mode.
   */
  fun getExecutorMode(): Int {
    return (modeSetting.value as Int)
  }
}
