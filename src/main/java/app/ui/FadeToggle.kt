package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FadeToggle {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(157))
  val altFlag = lazy(AFwS178S0000000_4.`get$arr$`(156))
  val isEnabled: Boolean get() = altFlag.value
}
