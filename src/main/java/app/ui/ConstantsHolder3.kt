package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

// Singleton holding a lazily initialized value
object ConstantsHolder3 {
    val altSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(146))
}
