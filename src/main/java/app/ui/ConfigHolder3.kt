package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

// Holds lazily initialized values
object ConfigHolder3 {
    val createdSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(3))
    val altSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(4))
}
