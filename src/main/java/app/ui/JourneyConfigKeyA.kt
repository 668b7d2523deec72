package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object JourneyConfigKeyA {
    val value = LazyFactory.createValue(AFwS206S0000000_27.`get$arr$`(175))
}
