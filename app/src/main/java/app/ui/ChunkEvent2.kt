/*
 * Carries one streamed response chunk with its byte payload, size and timings.
 */
package app.ui

import kotlin.time.Duration

data class ChunkEvent(
    val data: ByteArray,
    val isLast: Boolean,
    val size: Long,
    val headerElapsed: Duration,
    val bodyElapsed: Duration,
    val networkElapsed: Duration
)
