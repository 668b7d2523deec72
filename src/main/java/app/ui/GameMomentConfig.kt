package app.ui

import kotlin.jvm.internal.AFwS193S0000000_17

object GameMomentConfig {
    val config by lazy(AFwS193S0000000_17.`get$arr$`(0))
}
