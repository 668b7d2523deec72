/*
 * Carries one page of bulletin results: load status, paging cursor and more flag, items, unread
 * counts, timestamps and an error code.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem

data class BulletinResultWrapper(
    val resultStatus: LoadState18,
    val hasMore: Boolean,
    val cursor: String?,
    val bulletinItems: List<BulletinBaseItem>,
    val viewerIdentityType: Int,
    val unreadCount: Int,
    val lastReadTime: Long?,
    val currentTimeStamp: Long?,
    val lastUnreadBulletinId: Long?,
    val errorCode: Int
)
