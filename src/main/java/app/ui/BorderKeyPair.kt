package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BorderKeyPair {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(5672))
  val altFlag = lazy(AFwS178S0000000_4.`get$arr$`(5671))
}
