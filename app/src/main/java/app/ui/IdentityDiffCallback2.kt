/*
 * A diff item whose item and content comparisons are both plain equality with this singleton, and
 * which never gives a change payload.
 */
package app.ui

object IdentityDiffCallback2 : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
