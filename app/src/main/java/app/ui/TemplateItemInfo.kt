/*
 * Five required, non-null strings describing one template item.
 */
package app.ui

data class TemplateItemInfo(
    val path: String,
    val id: String,
    val resID: String,
    val categoryKey: String,
    val hint: String,
)
