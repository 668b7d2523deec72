/*
 * A placeholder list item holding only Unit, so any two instances count as the same item with the
 * same contents.
 */
package app.ui

data class SkeletonUnitItem(
    val unit: Unit = Unit
) : DiffItem2 {
    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun toString(): String = "SkeletonItem(type=$unit)"
}
