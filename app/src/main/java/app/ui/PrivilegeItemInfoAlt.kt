/*
 * Pairs a view type with an event name, which toString prints under the name PrivilegeItemInfo.
 */
package app.ui

data class PrivilegeItemInfoAlt(
    val viewType: Int,
    val eventName: String
) {
    override fun toString(): String =
        "PrivilegeItemInfo(viewType=$viewType, eventName=$eventName)"
}
