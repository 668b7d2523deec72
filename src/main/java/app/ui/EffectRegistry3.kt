package app.ui

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.AFwS205S0000000_26

object EffectRegistry3 {
    @JvmField
    val registry: Lazy<*> = lazy(AFwS205S0000000_26.`get$arr$`(262))

    @JvmStatic
    fun register(key: String, listener: ListenerHandle2) {
        ((registry.value as PollingController).handlers as ConcurrentHashMap<String, ListenerHandle2>).put(key, listener)
    }

    @JvmStatic
    fun unregister(key: String) {
        ((registry.value as PollingController).handlers as ConcurrentHashMap<String, ListenerHandle2>).remove(key)
    }
}
