/*
 * Diff item holding one flag; both checks match only the identical instance.
 */
package app.ui

class BooleanDiffItem(val olderThan18: Boolean) : DiffItem {
    override fun areItemTheSame(other: DiffItem) = other == this
    override fun areContentsTheSame(other: DiffItem) = other == this
    override fun getChangePayload(other: DiffItem) = null
}
