/*
 * Property delegate that stores a value and calls onChange only when a new value differs by
 * equals; setting 3 twice in a row calls it once.
 */
package app.ui

import kotlin.reflect.KProperty

class ObservableProperty<T>(
    private val onChange: () -> Unit,
    initialValue: T,
) : PropertyDelegate2<Any, T> {

    private var value = initialValue

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            onChange()
        }
    }
}
