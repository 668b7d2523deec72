/*
 * Wraps one optional anchor entry as a DiffItem2; with no equals defined, both checks compare by
 * reference and no change payload is ever produced.
 */
package app.ui

/**
 * Diff item for anchor entries
 */
class AnchorDiffItem(
    val anchor: AnchorInfo5? = null
) : DiffItem2 {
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
