package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

// Holds a lazily initialized value
object ConfigHolder132 {
    val createdSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(132))
}
