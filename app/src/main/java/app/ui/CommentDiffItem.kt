/*
 * Base for comment diff items: any two items count as the same item, equals decides content
 * changes, and no change payload is given.
 */
package app.ui

abstract class CommentDiffItem : DiffItem {
    final override fun areItemTheSame(other: DiffItem): Boolean = true

    final override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    final override fun getChangePayload(other: DiffItem): Any? = null

    abstract fun getTitle(): String
}
