package app.ui

/**
 * Image summary cell; data-class equality on its items decides both inherited diff checks.
 */
data class AiSummaryImageCellItem(
    override val items: List<AiSummaryItem>,
) : AiSummaryCellItem(items)
