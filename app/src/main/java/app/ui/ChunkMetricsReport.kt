/*
 * Groups the chunk metrics for the total, horizontal and panel parts of one request.
 */
package app.ui

data class ChunkMetricsReport(
    val totalMetrics: ChunkMetrics,
    val horizontalMetrics: ChunkMetrics,
    val panelMetrics: ChunkMetrics,
)
