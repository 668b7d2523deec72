package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object DrawerConfigKeys {
    @JvmField
    val drawerConfigValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(984))

    @JvmField
    val drawerConfigValueA: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(982))

    @JvmField
    val drawerConfigValueB: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(983))
}
