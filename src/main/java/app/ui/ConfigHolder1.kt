package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

// Holds lazily initialized values
object ConfigHolder1 {
    val createdSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(1))
    val altSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(2))
}
