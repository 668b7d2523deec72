/*
 * A diffable list item wrapping a list of form fields.
 */
package app.ui

data class PcsFormFieldsListItem(val fields: List<FormField>):DiffableItem{
    override fun getChangePayload(other: DiffableItem): Any? = null
    override fun areContentsTheSame(other: DiffableItem): Boolean {
        if (other !is PcsFormFieldsListItem) return false
        return fields == other.fields
    }

    /**
     * Any two instances count as the same item, so only a difference between their field lists
     * marks a content change, and no change payload is ever given.
     */
    override fun areItemTheSame(other: DiffableItem): Boolean {
        return other is PcsFormFieldsListItem
    }
}
