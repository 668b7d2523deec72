package app.ui

import kotlin.jvm.internal.AFwS192S0000000_16

object AdLandingKeys {

    @JvmStatic
    val landingKey by lazy(AFwS192S0000000_16.`get$arr$`(69))
}
