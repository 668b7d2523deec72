/*
 * Bundles an AI summary item with the labels that ReportAction logs.
 */
package app.ui

data class AiSummaryActionLogBean(
    val item: AiSummaryItem,
    val actionType: String,
    val clickType: String,
    val designStyle: String,
    val cardType: String
)
