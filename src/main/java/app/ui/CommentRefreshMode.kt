package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CommentRefreshMode {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(979))

    @JvmStatic
    fun oneOrMore(): Boolean = (value.value as Number).toInt() >= 1

    @JvmStatic
    fun modeThree(): Boolean = (value.value as Number).toInt() == 3
}
