/*
 * Pairs a kept CloseableReference with an optional Job tied to it.
 */
package app.ui

import kotlinx.coroutines.Job

internal data class KeepImageData(
    val closeableReference: CloseableReference<*>,
    val job: Job?
)
