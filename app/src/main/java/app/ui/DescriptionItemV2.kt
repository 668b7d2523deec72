/*
 * Diffable row made of a title and a description. The identity check and the content check compare
 * the same two fields, so editing either one turns the row into a new item.
 */
package app.ui

data class DescriptionItemV2(val title: String, val description: String) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return if (other is DescriptionItemV2) {
            other.title == title && other.description == description
        } else {
            // Rows of any other DiffItem type never match this one.
            false
        }
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return if (other is DescriptionItemV2) {
            other.title == title && other.description == description
        } else {
            false
        }
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
