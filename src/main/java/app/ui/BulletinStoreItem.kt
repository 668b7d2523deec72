/*
 * Holds one bulletin entry's type and creation time, plus a nullable slot for each payload kind.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem

/**
 * Each payload slot defaults to null when omitted.
 */
data class BulletinStoreItem(
    val type: BulletinItemType,
    val createTime:Long,
    val textItem: BulletinTextItem? = null,
    val imageItem: BulletinPhotoItem? = null,
    val videoItem: BulletinVideoItem? = null,
    val hybridCardItem: BulletinHybridCardItem? = null
)
