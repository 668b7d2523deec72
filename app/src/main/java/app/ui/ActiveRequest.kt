/*
 * Bundles a pending extraction result with its submit time and timeout.
 */
package app.ui

import kotlinx.coroutines.Deferred

internal data class ActiveRequest(
    val deferred: Deferred<ExtractionResult>,
    val submitTime: Long,
    val timeout: Long
)
