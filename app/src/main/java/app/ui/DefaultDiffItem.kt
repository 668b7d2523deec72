/*
 * Open diff item whose checks all fall back to equality; subclasses such as LiveBoardsErrorItem
 * override individual checks.
 */
package app.ui

open class DefaultDiffItem : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2) = other == this

    override fun areContentsTheSame(other: DiffItem2) = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
