/*
 * Base for summary list cells; both diff checks use plain equality and no change payload is ever
 * produced.
 */
package app.ui

abstract class AiSummaryCellItem(open val items: List<AiSummaryItem>) : DiffItem2 {
    final override fun areItemTheSame(other: DiffItem2) = other == this

    final override fun areContentsTheSame(other: DiffItem2) = other == this

    final override fun getChangePayload(other: DiffItem2): Any? = null
}
