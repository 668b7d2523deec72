/*
 * Diff item that compares both identity and contents by equality with itself, and never supplies a
 * change payload.
 */
package app.ui

object IdentityDiffCallback4 : DiffItem2 {
    override fun getChangePayload(
        other: DiffItem2,
    ): Any? = null

    override fun areItemTheSame(
        other: DiffItem2,
    ): Boolean = other == this

    override fun areContentsTheSame(
        other: DiffItem2,
    ): Boolean = other == this
}
