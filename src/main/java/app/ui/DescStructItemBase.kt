package app.ui

abstract class DescStructItemBase() : DiffItem2 {
    abstract fun getDescStruct(): DescStruct

    /**
     * Content sameness is plain equals, so subclasses must override equals to compare their data.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    // Items are the same when they show the same video
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Compared by aweme only.
        return getDescStruct().aweme == (other as? DescStructItemBase)?.getDescStruct()?.aweme
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
