/*
 * Diff-list entry holding an optional conversation id and type.
 */
package app.ui

data class CreationEntranceItem(
    val conversationId: String?,
    val conversationType: Int?
): DiffItem {
    /**
     * Counts as the same item only when id and type both match, nulls included.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
