package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

object RecordSingleVideoPathKeys {
    val pathKeys = lazyCreate(AFwS181S0000000_7.`get$arr$`(350))
}
