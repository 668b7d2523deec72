/*
 * Immutable view state pairing the tab list and an int with the selected tab and its index.
 * Equality and hashing use both pairs, so states with equal contents count as equal.
 */
package app.ui

class GiftAnchorPanelCenterState(
    val init: Pair<List<LanguageItem2>, Int>,
    val selectedPage: Pair<LanguageItem2, Int>,
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftAnchorPanelCenterState) return false

        if (init != other.init) return false
        if (selectedPage != other.selectedPage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = init.hashCode()
        // Combines the two pair hashes with the usual 31 multiplier, so states equal under equals
        // also hash alike.
        result = 31 * result + selectedPage.hashCode()
        return result
    }

    override fun toString(): String = "GiftAnchorPanelCenterState(init=$init, selectedPage=$selectedPage)"
}
