package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object BillboardConstants {
  val cachedArr = LazyFactory2.createValue(AFwS175S0000000_1.`get$arr$`(166))
}
