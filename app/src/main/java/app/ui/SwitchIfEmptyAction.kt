package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits this flow's values, or those of otherSource when this flow emitted nothing
fun <T: Any> Flow<T>.switchIfEmpty(otherSource: Flow<T>): Flow<T> = flow {
    // Set by the first value, so otherSource is never collected once anything was emitted.
    var isEmpty = true
    this@switchIfEmpty.collect {
        isEmpty = false
        emit(it)
    }
    if (isEmpty) {
        otherSource.collect {
            emit(it)
        }
    }
}
