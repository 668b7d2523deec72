/*
 * Wraps a list of PlayImage as a list entry; isSameItem defers to equals, so the entry counts as
 * the same item only when both image lists are equal element by element.
 */
package app.ui

import webcast.data.multi_guest_play.PlayImage

internal class PlayImageList(val images: List<PlayImage>) :
    PlaybookComparable<Any> {
    override fun isSameItem(o: Any?) = o == this

    override fun isSameItemType(o: Any?) = o is PlayImageList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayImageList) return false
        if (images != other.images) return false
        return true
    }

    override fun hashCode() = images.hashCode()

    override fun toString(): String =
        buildString {
            append("PlayImageList(")
            append("list=")
            append(this@PlayImageList.images)
            append(")")
        }
}
