package app.ui

import kotlin.reflect.KProperty

/**
 * Allows writes only while the value still equals the initial value. Once a different value is
 * stored, later writes are ignored. Writing the initial value again keeps the property writable.
 */
class OnceWritableDelegate<V>(private val initialValue: V) : MutablePropertyDelegate<Any?, V> {
    private var value: V = initialValue
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        if (this.value != initialValue) {
            return
        }
        this.value = value
    }
}
