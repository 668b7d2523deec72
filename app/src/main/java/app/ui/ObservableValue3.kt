/*
 * Holds a value that changes only through update, which applies a transform and skips equal
 * results. Under a lock, update then calls each registered listener with the old and new values
 * before storing the new one and pushing it into a lazily created MutableLiveData.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KProperty1

class ObservableValue<T>(
    var value: T
) {
    val listeners = ConcurrentHashMap<KProperty1<T, *>, (T, T) -> Unit>()
    val liveData = LazyFactory.create {
        MutableLiveData(value)
    }

    fun update(transform: (T) -> T) {
        val newValue = transform(value)
        if (value == newValue) return
        synchronized(this) {
            val oldValue = this.value
            for (entry in listeners.entries) {
                entry.value.invoke(oldValue, newValue)
            }
            this.value = newValue
            (liveData.value as MutableLiveData<T>).setValue(this.value)
        }
    }
}
