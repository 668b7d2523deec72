package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object AsyncSaveConfig {
    val asyncSave: DeferredValue2<Number> = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(657))
}
