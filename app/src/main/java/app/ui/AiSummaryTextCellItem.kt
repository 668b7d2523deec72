package app.ui

/**
 * Text summary cell; data-class equality on its items decides both inherited diff checks.
 */
data class AiSummaryTextCellItem(
    override val items: List<AiSummaryItem>,
) : AiSummaryCellItem(items)
