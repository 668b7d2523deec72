/*
 * Pairs a list with its listener as a value, printing them under the name FooterItem.
 */
package app.ui

data class FooterItem5(val list: PowerList, val listener: FeedPrefetchConfig) {
    override fun toString(): String = "FooterItem(list=$list, listener=$listener)"
}
