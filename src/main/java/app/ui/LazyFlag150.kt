package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object LazyFlag150 {
    val settingValue by LazyFactory2.createValue(LazyMode.NONE, AFwS177S0000000_3.`get$arr$`(150))
}
