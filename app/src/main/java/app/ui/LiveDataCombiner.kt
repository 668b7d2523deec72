/*
 * Observer attached for one source of a MediatorLiveData; each change rebuilds the combined value
 * from all sources and pushes it to trigger.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * 观察者类，用于合并多个LiveData源
 */
internal class LiveDataCombiner<T>(
    private val sources: List<LiveData<*>>,
    private val combiner: (List<Any?>) -> T,
    private val trigger: MediatorLiveData<T>,
    private val changedSource: LiveData<*>
) : Observer<Any?> {

    override fun onChanged(changedValue: Any?) {
        // The source that fired supplies the delivered value, and the others supply their current
        // value, in the order of sources.
        val values = sources.map { source -> if (changedSource == source) changedValue else source.value }
        val newValue = combiner(values)
        // An equal result is not set again, so trigger emits only on change.
        if (trigger.value != newValue) {
            trigger.value = newValue
        }
    }
}
