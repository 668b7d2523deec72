/*
 * A section header item; equality of the title decides both identity and content.
 */
package app.ui

data class LocationServicesHeaderItem(val title: String) : DiffItem {
    override fun getChangePayload(item: DiffItem) = null
    override fun areItemTheSame(item: DiffItem) = item == this
    override fun areContentsTheSame(item: DiffItem) = item == this
}
