package app.ui

import kotlin.jvm.internal.AFwS193S0000000_17

object GradeBarrageSwitch {
    @JvmField
    val switchValue = LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(139))
}
