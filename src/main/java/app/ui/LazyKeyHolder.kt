package app.ui

import kotlin.jvm.internal.AFwS214S0000000_33

object LazyKeyHolder {
  val key: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(59))
}
