/*
 * Marks a single guidance entry in a list; any two instances count as the same item and type, and
 * because extra is always null they also compare equal and hash to 0.
 */
package app.ui

internal class LiveShowDescGuidanceItemData : PlaybookComparable<Any> {
    val extra: String? = null

    override fun isSameItem(o: Any?) = o is LiveShowDescGuidanceItemData

    override fun isSameItemType(o: Any?) = o is LiveShowDescGuidanceItemData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveShowDescGuidanceItemData) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode() = extra?.hashCode() ?: 0

    override fun toString(): String =
        buildString {
            append("LiveShowDescGuidanceItemData(")
            append("extra=")
            append(this@LiveShowDescGuidanceItemData.extra)
            append(")")
        }
}
