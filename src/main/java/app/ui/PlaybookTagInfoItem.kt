/*
 * Pairs a tag with whether it is the selected one. equals and hashCode cover both properties, so
 * toggling isSelected makes the item unequal to its earlier state and changes its hash.
 */
package app.ui

import webcast.data.multi_guest_play.PlaybookTagInfo

data class PlaybookTagInfoItem(val playbookTagInfo: PlaybookTagInfo, var isSelected: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookTagInfoItem) return false

        if (playbookTagInfo != other.playbookTagInfo) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = playbookTagInfo.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
