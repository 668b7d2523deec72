/*
 * Final stream result holding the total duration and the chunk metrics report, compared by value.
 */
package app.ui

import kotlin.time.Duration

class CompletedStatus(val totalTime: Duration, val metricsReport: ChunkMetricsReport) :
    FetchResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedStatus) return false

        if (totalTime != other.totalTime) return false
        if (metricsReport != other.metricsReport) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalTime.hashCode()
        // The hash is 31 * hash(totalTime) + hash(metricsReport), built from the same two fields
        // equals compares, so equal instances hash alike.
        result = 31 * result + metricsReport.hashCode()
        return result
    }

    override fun toString(): String = "Completed(totalTime=$totalTime, metricsReport=$metricsReport)"
}
