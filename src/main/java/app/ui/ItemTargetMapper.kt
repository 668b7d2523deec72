package app.ui

import Y.CallbackMapper
import kotlin.jvm.internal.AFwS211S0000000_30

class ItemTargetMapper : ResultMapper4 {
    var state: Int = 0
    val arrayLazy = LazyFactory.create(AFwS211S0000000_30.`get$arr$`(507))

    override fun apply(source: Any?): Any? {
        val flowable = source as Single4<*>
        return flowable.subscribe(CallbackMapper(this, 6), false)
    }
}
