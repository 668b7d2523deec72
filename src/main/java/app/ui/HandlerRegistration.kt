package app.ui

import kotlinx.coroutines.Job

/**
 * Internal registry entry used to manage listener subscriptions.
 */
data class HandlerRegistration(
    val handler: suspend (SeaContentEvent) -> Unit,
    val job: Job,
)
