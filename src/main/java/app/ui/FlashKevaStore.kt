package app.ui

import kotlin.jvm.internal.AFwS199S0000000_21

internal object FlashKevaStore {
    @JvmField
    val kevaStore: DeferredValue2<Any> = DeferredValues.create(AFwS199S0000000_21.`get$arr$`(497))
}
