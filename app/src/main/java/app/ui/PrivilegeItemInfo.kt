/*
 * Holds one privilege list entry: its view type and the name of its event.
 */
package app.ui

data class PrivilegeItemInfo(val viewType: Int, val eventName: String)
