package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

object ChooseMediaConstants {
    @JvmField
    val defaultConfig = Result2.lazyOf(AFwS181S0000000_7.`get$arr$`(496))
}
