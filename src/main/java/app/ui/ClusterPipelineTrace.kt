/*
 * Records one cluster's pipeline stages and the outcome of its theme naming.
 */
package app.ui

public data class ClusterPipelineTrace(
    val clusterId: String,
    val strategyName: String,
    public val stages: List<PipelineStageRecord>,
    val llmThemeName: String?,
    val llmSuccess: Boolean,
) {
    /**
     * Returns the first stage with exactly this name, or null.
     */
    public fun findStage(name: String): PipelineStageRecord? {
        return this.stages.find { it.stageName == name }
    }
}
