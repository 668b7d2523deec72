package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

// Holds lazily initialized values
object ConfigHolder434 {
    val createdSource = LazyFactory2.create(LazyMode.NONE, AFwS177S0000000_3.`get$arr$`(435))
    val altSource = LazyFactory2.create(LazyMode.NONE, AFwS177S0000000_3.`get$arr$`(434))
}
