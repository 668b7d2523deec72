/*
 * View state holding the read-user list, empty by default.
 */
package app.ui

data class ReadUserListState(val readUserList: List<ReadUserItem> = listOf()): ViewState
