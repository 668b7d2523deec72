package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object PrefetchModeHolder {
  val modeSetting = LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(261))
}
