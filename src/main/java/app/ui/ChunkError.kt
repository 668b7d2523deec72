/*
 * Failure result that keeps the raw text alongside the error, the metrics and the request type.
 */
package app.ui

data class ChunkError(
    val raw: String,
    override val throwable: Throwable,
    override val metrics: ChunkMetrics,
    override val type: EffectRequestType
) : ChunkFailure
