package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

object ResultTextCache {
    val lazyMap: DeferredValue2<MutableMap<Int, String>> =
        LazyFactory2.lazyOf(AFwS183S0000000_9.`get$arr$`(758))

    val map: MutableMap<Int, String>
        get() = lazyMap.value

    fun putText(integer: Int?, s: String?) {
        if (integer != null) {
            map[integer] = s ?: ""
        }
    }
}
