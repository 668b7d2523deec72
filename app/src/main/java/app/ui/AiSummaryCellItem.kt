package app.ui

/**
 * Both checks use equals, so any change to items is treated as a new item.
 */
abstract class AiSummaryCellItem(open val items: List<AiSummaryItem>) : DiffItem2 {
    final override fun areItemTheSame(seu: DiffItem2) = seu == this

    final override fun areContentsTheSame(seu: DiffItem2) = seu == this

    final override fun getChangePayload(seu: DiffItem2): Any? = null
}
