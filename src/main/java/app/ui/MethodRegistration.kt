/*
 * Describes a registered method handler with its owner, dispatcher, timeout in milliseconds and
 * error-handling flag.
 */
package app.ui

import kotlinx.coroutines.CoroutineDispatcher

data class MethodRegistration(
    val component: Any,
    val handler: suspend (Map<String, Any>, Map<String, Any>) -> IMethodResult,
    val dispatcher: CoroutineDispatcher,
    val timeoutMs: Long,
    val handleErrors: Boolean
)
