/*
 * Forwards a value to the downstream collector only when that value is true.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
