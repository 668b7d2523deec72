package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NoneLazySettingHolder2 {
    val lazyValue by LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(4217))
}
