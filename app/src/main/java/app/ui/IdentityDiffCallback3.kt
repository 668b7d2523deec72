/*
 * Matches items and contents only against this one object and never reports a change payload.
 */
package app.ui

object IdentityDiffCallback3 : DiffItem2 {
        override fun areItemTheSame(other: DiffItem2) = other == this
        override fun areContentsTheSame(other: DiffItem2) = other == this
        override fun getChangePayload(other: DiffItem2) = null
    }
