package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

// Holds a lazily initialized value
object AspectRatioConfig {
    val createdSource = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(367))
}
