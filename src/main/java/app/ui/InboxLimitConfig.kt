package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

internal object InboxLimitConfig {
  /**
   * 当 item 数量超过该 limit 时，会截取 limit 后的数据
   * [SkylightStoryDataCenter.addItems]
   */
  val inboxPageLimit = LazyFactory2.createLazy(AFwS175S0000000_1.`get$arr$`(301))
}
