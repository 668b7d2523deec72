package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object MiniDramaTagHolder {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(588))

}
