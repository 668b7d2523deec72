package app.ui

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Registry entry holding metadata about a registered action.
 */
data class ActionRegistration(
    val component: Any,
    val actionHandler: () -> ActionHandler,
    val dispatcher: CoroutineDispatcher,
    val timeoutMs: Long = Long.MAX_VALUE,
    val handleErrors: Boolean = true,
)
