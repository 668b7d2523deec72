/*
 * Holds one server-side draft entry that the draft list shows and renders.
 */
package app.ui

data class MAEDraftItem(
    val templateName: String,
    val zipUrl: String,
    val index: String,
    val videoType: String?
)
