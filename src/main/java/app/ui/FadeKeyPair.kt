package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FadeKeyPair {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(147))
  val altFlag = lazy(AFwS178S0000000_4.`get$arr$`(146))
}
