package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DuetSettingHolder {
    val lazyValue by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(2461))
}
