package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigKeyHolder {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(1538))
}
