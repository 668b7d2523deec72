package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

/** Listener that ignores every event; [instanceCreator] supplies the
 * shared instance lazily. */
class NoOpConsumer2 : EventListener24 {
    override fun onEvent(value: Any?) {}

    companion object {
        @JvmField
        val instanceCreator: DeferredValue2<NoOpConsumer2> =
            LazyFactory2.create(AFwS181S0000000_7.`get$arr$`(508))
    }
}
