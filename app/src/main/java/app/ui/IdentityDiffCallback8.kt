/*
 * Diff item that equals only itself: same item and same contents by equality, never a payload.
 */
package app.ui

object IdentityDiffCallback8 : DiffItem2 {

    override fun areContentsTheSame(other: DiffItem2): Boolean =
        other == this

    override fun areItemTheSame(other: DiffItem2): Boolean =
        other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
