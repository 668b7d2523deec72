/*
 * Holds an optional category key and an optional tab-click event for a nav tab. Equality and
 * hashing use both fields.
 */
package app.ui

class PoiMapDetailNavTabState(
    @JvmField val localServiceKeyCategory: String? = null,
    @JvmField val clickTabEvent: OneShot<String>? = null
) : ViewState {
    
    override fun toString(): String = """PoiMapDetailNavTabState(localServiceKeyCategory=${localServiceKeyCategory}, clickTabEvent=${clickTabEvent})"""

    /**
     * With only the category set, the hash is its string hash times 31, since the null event adds
     * 0.
     */
    override fun hashCode(): Int = ((localServiceKeyCategory?.hashCode() ?: 0) * 31) + (clickTabEvent?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is PoiMapDetailNavTabState -> false
            // Strings compare by contents, so two states built from equal category text match even
            // if the text objects differ.
            localServiceKeyCategory != other.localServiceKeyCategory -> false
            clickTabEvent != other.clickTabEvent -> false
            else -> true
        }
}
