package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ReplySettingHolder {
    val lazyValue by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(1598))
}
