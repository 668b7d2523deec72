/*
 * Pairs a suspending PdpEvent handler with the Job it belongs to.
 */
package app.ui

import kotlinx.coroutines.Job

data class HandlerRegistration(
    val handler: suspend (PdpEvent) -> Unit,
    val job: Job
)
