/*
 * Pairs a mutable decoration value with the ChatListItem4 key that types it.
 */
package app.ui

data class ChatListDataDecoration<T, AREA : NoticeRuleSource<in T>>(
    val type: ChatListItem4<T, AREA>,
    var decoration: T,
)
