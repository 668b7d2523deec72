/*
 * Exposes LiveData through a supplied getter and setter; getValue and peekValue both call the
 * getter, and observe wraps the observer in a CallbackObserver4.
 */
package app.ui

import androidx.lifecycle.LiveData

open class LiveDataProperty<T>(val data: LiveData<T>, val getter: () -> T, val setter: (T) -> Unit):
    ObservableSource<T> {
    fun getValue(): T {
        return getter()
    }
    fun setValue(v: T) {
        setter(v)
    }
    fun peekValue(): T {
        return getter()
    }

    override fun observe(owner: ObserverOwner, observer: ValueObserver) {
        data.observe(owner, CallbackObserver4 {
            observer(it)
        })
    }

}
