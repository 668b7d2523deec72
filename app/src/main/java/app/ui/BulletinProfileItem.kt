/*
 * Data-free list item for DiffItem2 diffing.
 */
package app.ui

data class BulletinProfileItem(
    val trickyInfo: Unit = Unit,
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Every instance equals every other, since its sole field is Unit.
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
