/*
 * A singleton diff item that matches only itself and never supplies a change payload.
 */
package app.ui

object IdentityDiffCallback : DiffableItem {
    override fun areContentsTheSame(other: DiffableItem): Boolean = other == this
    override fun areItemTheSame(other: DiffableItem): Boolean = other == this
    override fun getChangePayload(other: DiffableItem): Any? = null
}
