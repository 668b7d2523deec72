/*
 * Wraps an empty-page mode as a diff item; the class does not override equals, so both checks
 * compare identity.
 */
package app.ui

class EmptyPageModeItem(val mode: EmptyStateType) : DiffItem2 {
    override fun areItemTheSame(data: DiffItem2): Boolean = data == this

    override fun areContentsTheSame(data: DiffItem2): Boolean = data == this

    override fun getChangePayload(data: DiffItem2): Any? = null
}
