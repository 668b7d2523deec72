/*
 * Panel action carrying the AiSummaryItem whose board is to be edited.
 */
package app.ui

data class EditBoardAction(val item: AiSummaryItem) : TextStylePanelBase() {
    override fun toString(): String = "EditBoard(item=$item)"
}
