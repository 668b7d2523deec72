/*
 * A placeholder list item that counts as the same item, with the same contents, only when its type
 * is equal, and it never gives a change payload.
 */
package app.ui

data class SkeletonTypeItem(
    val type: Int = 0
) : MarkerInterface3 {
    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun toString(): String = "SkeletonItem(type=$type)"
}
