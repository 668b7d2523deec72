package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SafActivity2's SceneActivity: the listeners registered for each intent class, in the order
 * they came.
 */
class SafActivityImpl(val activity: SafActivity) : SceneActivity() {
    val listeners = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<(Any) -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> register(type: Class<T>, listener: (T) -> Unit) {
        listeners.getOrPut(type) { CopyOnWriteArrayList() }.add(listener as (Any) -> Unit)
    }
}
