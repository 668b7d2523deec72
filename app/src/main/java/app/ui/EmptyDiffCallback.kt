package app.ui

/** Diff item that only matches itself. */
public object EmptyDiffItem : DiffItem2 {
    /**
     * Being a singleton, only the same object compares equal, so it never matches another item.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
