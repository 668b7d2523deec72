/*
 * Provides a lazily initialised read-write property delegate: the first read runs the initializer
 * once under a lock, double-checking against a private sentinel, and any write replaces the value
 * under the same lock.
 */
package app.ui

import kotlin.reflect.KProperty

class LazyProperty<R, T>(initializer: LazyValueProvider) : PropertyDelegate2<R, T> {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val initializer: Function0<T> = initializer as Function0<T>

    @JvmField
    @Volatile
    var value: Any? = UNINITIALIZED

    @JvmField
    val lock: Any = Any()

    companion object {
        @JvmField
        val UNINITIALIZED: Any = Any()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val current = value
        val uninitialized = UNINITIALIZED
        // The fast path reads the volatile field without locking; the second check inside the lock
        // stops two racing readers from both running the initializer.
        if (current == uninitialized) {
            synchronized(lock) {
                if (value == uninitialized) {
                    value = initializer.invoke()
                }
            }
        }
        return value as T
    }

    override fun setValue(thisRef: R, property: KProperty<*>, newValue: T) {
        synchronized(lock) {
            value = newValue
        }
    }
}
