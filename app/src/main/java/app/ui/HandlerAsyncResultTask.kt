/*
 * Pairs a nullable ready value with a nullable Deferred of the same type.
 */
package app.ui

import kotlinx.coroutines.Deferred

internal data class HandlerAsyncResultTask<T : Any>(val result: T?, val asyncResult: Deferred<T>?)
