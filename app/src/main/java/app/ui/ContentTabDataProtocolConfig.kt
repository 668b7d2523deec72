/*
 * Holds a content tab's display name and key, both printed by toString.
 */
package app.ui

internal data class ContentTabDataProtocolConfig(
    val tabName: String,
    val tabKey: String
) {
    override fun toString(): String = "CSContentTabDataProtocolConfig(tabName=$tabName, tabKey=$tabKey)"
}
