/*
 * Mutable holder for one chat row's read status, text and readers.
 */
package app.ui

data class ChatListReadStatusInfo(
    var readStatus: BatchActionStatus? = null,
    var readText: CharSequence? = null,
    var showReadStatus: Boolean = false,
    var readers: Set<Long> = emptySet()
)
