package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11

class ListenerRegistry14 {

    val listeners: DeferredValue2 = LazyFactory2.lazyOf(AFwS186S0000000_11.`get$arr$`(0x6))

    fun addListener(filter: StoryComponentRule) {
        (listeners.value as MutableList<Any?>).add(filter)
    }
}
