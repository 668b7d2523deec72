/*
 * Treats diff items as the same item, with the same contents, only when they equal this instance,
 * and never gives a change payload.
 */
package app.ui

class IdentityDiffCallback6 : DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun getChangePayload(other: DiffItem): Any? = null
}
