/*
 * Both checks reduce to reference identity because equals is not overridden, and no payload is
 * ever produced.
 */
package app.ui

class IdentityDiffCallback : DiffableItem {

    override fun areItemTheSame(item: DiffableItem) = item == this

    override fun areContentsTheSame(item: DiffableItem) = item == this

    override fun getChangePayload(item: DiffableItem): Any? = null

}
