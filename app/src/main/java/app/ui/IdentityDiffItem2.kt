/*
 * Diff item that matches only itself, both as item and as content, and gives no change payload.
 */
package app.ui

internal class IdentityDiffItem2 : DiffItem {

    override fun areItemTheSame(oldItem: DiffItem?): Boolean = oldItem == this

    override fun areContentsTheSame(oldItem: DiffItem?): Boolean = oldItem == this

    override fun getChangePayload(oldItem: DiffItem?): Any? = null
}
