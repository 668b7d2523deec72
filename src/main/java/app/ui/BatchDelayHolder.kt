package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object BatchDelayHolder {
    @JvmField val batchDelay: DeferredValue<Any> =
        LazyFactory.createValue(AFwS177S0000000_3.`get$arr$`(645))
}
