package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PreloadNextConfig {
    val preloadNext: DeferredValue2<Number> = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(658))
}
