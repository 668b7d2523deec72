/*
 * Input/output counts, duration and filtered assets of one named pipeline stage.
 */
package app.ui

public data class PipelineStageRecord(
    val stageName: String,
    val inputCount: Int,
    val outputCount: Int,
    val durationMs: Long,
    public val filteredAssets: List<AutoPickAsset>
) {
}
