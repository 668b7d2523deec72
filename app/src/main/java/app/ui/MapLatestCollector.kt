/*
 * Applies transform to one value and emits the result downstream.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T, R> FlowCollector<R>.mapLatest(value: T, transform: suspend (T) -> R) {
    emit(transform(value))
}
