package app.ui

class CreatorSplitTitleItem : DiffItem2 {
    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this
    /**
     * Since equals treats all instances alike, any two of these count as the same, unchanged row.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean = item == this
    override fun getChangePayload(item: DiffItem2): Any? = null

    // The mock data is always null, so any two items are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatorSplitTitleItem) return false
        return true
    }

    // The absent mock data hashes to zero, matching equals
    override fun hashCode(): Int = 0

    override fun toString(): String = "CreatorSplitTitleItem(mockData=null)"
}
