package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS184S0000000_10

object DmShotKeys {
    @JvmField
    val groupShotLazy = lazy(AFwS176S0000000_2.`get$arr$`(367))

    @JvmField
    val ImpressionLogHereFail = lazy(AFwS184S0000000_10.`get$arr$`(238))
}
