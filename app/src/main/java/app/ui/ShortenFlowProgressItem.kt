/*
 * Generation progress list item: stage, counts and wait time.
 */
package app.ui

data class ShortenFlowProgressItem(
    val generationStage: String? = null,
    val generatedCount: Int = 0,
    val totalCount: Int = 0,
    val waitingTimeMs: Long = 0,
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Any two progress items are the same item, so a change is a content update.
        return other is ShortenFlowProgressItem
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
