/*
 * Wraps one switch-spot entry with a selection flag; content matches on full equality, and any two
 * instances count as the same item.
 */
package app.ui

internal data class SelectableSwitchSpotUserInfo(
    val userInfo: SwitchSpotUserInfo,
    val isSelected: Boolean
) : PlaybookComparable<Any?> {
    override fun isSameContent(other: Any?): Boolean = other is SelectableSwitchSpotUserInfo && other == this

    override fun isSameItem(other: Any?): Boolean = other is SelectableSwitchSpotUserInfo
}
