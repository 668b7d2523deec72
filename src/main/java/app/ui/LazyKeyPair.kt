package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LazyKeyPair {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(1840))
  val altFlag = lazy(AFwS178S0000000_4.`get$arr$`(1839))
}
