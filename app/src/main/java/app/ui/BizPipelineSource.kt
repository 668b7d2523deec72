/*
 * Pairs a business source string with its id and converts to BizPipelineSource2.
 */
package app.ui

data class BizPipelineSource(
    val bizSource: String,
    val bizSourceId: String
) {
    /**
     * Copies both fields into BizPipelineSource2 in the same order: source first, then id.
     */
    fun toBizSourceData(): BizPipelineSource2 {
        return BizPipelineSource2(this.bizSource, this.bizSourceId)
    }
}
