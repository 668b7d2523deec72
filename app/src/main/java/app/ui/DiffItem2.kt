package app.ui

/**
 * An item of a list that a RecyclerView diff compares with its next version: whether two items
 * stand for the same thing, whether they show the same, and what changed between them.
 */
interface DiffItem2 {
    /** Whether other stands for the same thing as this (the same id). */
    fun areItemTheSame(other: DiffItem2): Boolean = this == other

    /** Whether other shows the same as this. */
    fun areContentsTheSame(other: DiffItem2): Boolean = this == other

    /** What changed from this to other, for a partial rebind; null for a full one. */
    fun getChangePayload(other: DiffItem2): Any? = null
}
