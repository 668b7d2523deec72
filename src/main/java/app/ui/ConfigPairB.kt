package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigPairB {
    val primarySetting by lazy(AFwS178S0000000_4.`get$arr$`(5990))
    val secondarySetting by lazy(AFwS178S0000000_4.`get$arr$`(5989))
}
