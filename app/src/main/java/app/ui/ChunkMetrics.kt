/*
 * Holds the timings and byte counts gathered for one streamed chunk, and lets per-chunk values be
 * folded into a running total with the plus operator.
 */
package app.ui

import kotlin.time.Duration

data class ChunkMetrics(
    val networkRead: Duration = Duration.ZERO,
    val parse: Duration = Duration.ZERO,
    val modify: Duration = Duration.ZERO,
    val chunkTotal: Duration = Duration.ZERO,
    val logId: String? = null,
    val chunkBytes: Long = 0,
    val totalBytesSoFar: Long = 0,
) {
    /**
     * Sums the durations and chunkBytes, keeps the left logId unless it is null, and grows
     * totalBytesSoFar by only the right side's chunkBytes; e.g. (chunk 100, total 100) + (chunk
     * 50, total 150) gives chunk 150, total 150.
     */
    operator fun plus(other: ChunkMetrics): ChunkMetrics {
        return ChunkMetrics(
            networkRead = networkRead + other.networkRead,
            parse = parse + other.parse,
            modify = modify + other.modify,
            chunkTotal = chunkTotal + other.chunkTotal,
            logId = logId ?: other.logId,
            chunkBytes = chunkBytes + other.chunkBytes,
            totalBytesSoFar = totalBytesSoFar + other.chunkBytes,
        )
    }

    override fun toString(): String {
        return buildString {
            append("ChunkMetrics(")
            append("networkRead=")
            append(networkRead)
            append(", parse=")
            append(parse)
            append(", modify=")
            append(modify)
            append(", chunkTotal=")
            append(chunkTotal)
            append(", logId=")
            append(logId)
            append(", chunkBytes=")
            append(chunkBytes)
            append(", totalBytesSoFar=")
            append(totalBytesSoFar)
            append(")")
        }
    }
}
