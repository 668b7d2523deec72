package app.ui

import kotlin.jvm.internal.AFwS211S0000000_30

class LazyBindingHolder {
  val lazyBinding = LazyFactory2.create(AFwS211S0000000_30.`get$arr$`(70))
}
