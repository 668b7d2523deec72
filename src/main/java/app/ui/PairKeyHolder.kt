package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairKeyHolder {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(4773))
  val altFlag = lazy(AFwS178S0000000_4.`get$arr$`(4772))
}
