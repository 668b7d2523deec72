/*
 * View state holding the list of group notify items.
 */
package app.ui

data class GroupNotifyState(val list: List<GroupNotifyItem>): ViewState
