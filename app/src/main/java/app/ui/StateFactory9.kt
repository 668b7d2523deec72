package app.ui

import androidx.compose.runtime.derivedStateOf as composeDerivedStateOf
import androidx.compose.runtime.mutableStateOf as composeMutableStateOf
import androidx.compose.runtime.snapshotFlow as composeSnapshotFlow
import kotlinx.coroutines.flow.Flow

/**
 * Compose's snapshot state helpers under the names that the files call: states that can be
 * read and set, states derived from a calculation, and flows of a producer's snapshots.
 */
object StateFactory9 {

    private class SnapshotValue<T>(initial: T) : MutableValueHolder<T> {
        private val state = composeMutableStateOf(initial)

        override fun getValue(): T = state.value

        override fun setValue(t: T) {
            state.value = t
        }
    }

    private class DerivedValue<T>(calculation: () -> T) : ValueHolder2<T> {
        private val state = composeDerivedStateOf(calculation)

        override fun getValue(): T = state.value
    }

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableValueHolder<T> = SnapshotValue(value)

    @JvmStatic
    fun <T> createState(value: T): MutableValueHolder<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> create(value: T): MutableValueHolder<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> stateOf(value: T): MutableValueHolder<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> derivedStateOf(calculation: () -> T): ValueHolder2<T> = DerivedValue(calculation)

    @JvmStatic
    fun <T> derivedState(calculation: () -> T): ValueHolder2<T> = derivedStateOf(calculation)

    @JvmStatic
    fun <T> snapshotFlow(producer: () -> T): Flow<T> = composeSnapshotFlow(producer)

    @JvmStatic
    fun <T> createFlow(producer: () -> T): Flow<T> = snapshotFlow(producer)

    @JvmStatic
    fun <T> observe(producer: () -> T): Flow<T> = snapshotFlow(producer)
}
