package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CropKeyPair {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(136))
  val altFlag = lazy(AFwS178S0000000_4.`get$arr$`(135))
}
