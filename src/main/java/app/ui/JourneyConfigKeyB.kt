package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object JourneyConfigKeyB {
    val value = LazyFactory.createValue(AFwS206S0000000_27.`get$arr$`(472))
}
