package app.ui

/**
 * CardCell的标签
 */
data class CardCellLabelInfo(val topLabel: String?, val middleLabel: String?)
