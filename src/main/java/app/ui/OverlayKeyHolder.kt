package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object OverlayKeyHolder {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(4787))
}
