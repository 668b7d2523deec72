package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object MiniDramaFlagHolder {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(1126))

    val enabled = (setting.value as Number).toInt() == 1
}
