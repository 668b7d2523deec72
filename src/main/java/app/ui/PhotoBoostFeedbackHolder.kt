package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

object PhotoBoostFeedbackHolder {
    @JvmField
    val lazyApi: DeferredValue2<PhotoHqInfoApi> = LazyFactory2.lazy(AFwS181S0000000_7.`get$arr$`(303))
}
