/*
 * Bundles a switch id, a source string and id, and an optional BizPipelineSource.
 */
package app.ui

data class PipelineSource(
    val switchId: String,
    val sourceStr: String,
    val sourceId: String,
    val bizSource: BizPipelineSource?
)
