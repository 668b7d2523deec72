package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NoneModeSettingHolder {
    val modeSetting by LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(4064))
}
