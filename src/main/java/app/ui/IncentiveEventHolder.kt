package app.ui

import com.bytedance.incentive.track.IncentiveEvent
import kotlin.jvm.internal.AFwS205S0000000_26

object IncentiveEventHolder {
    val events: MutableList<IncentiveEvent> = mutableListOf()
    val eventTableLazy = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(343))
}
