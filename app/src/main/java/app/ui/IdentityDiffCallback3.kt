package app.ui

/**
 * Only this single instance matches itself; no change payload is given.
 */
object IdentityDiffCallback3 : DiffItem2 {
        override fun areItemTheSame(seu: DiffItem2) = seu == this
        override fun areContentsTheSame(seu: DiffItem2) = seu == this
        override fun getChangePayload(seu: DiffItem2) = null
    }
