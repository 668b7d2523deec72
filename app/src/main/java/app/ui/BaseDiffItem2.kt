package app.ui

// Abstract base for diff items with default comparison logic
abstract class BaseDiffItem2 : DiffItem2 {
    /**
     * Both checks rely on equals, and the null payload reports no partial change.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean = item == this

    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    override fun getChangePayload(item: DiffItem2): Any? = null
}
