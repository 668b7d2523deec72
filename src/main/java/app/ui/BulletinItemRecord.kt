/*
 * Holds one bulletin item assembled from its base, content and interaction tables; contents is
 * mutable because BulletinItemParser appends one entry for each joined row of the same item.
 */
package app.ui

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemBase
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemContent
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemInteraction

/**
 * BulletinItem 数据库聚合记录类
 * 将三个独立表的数据整合为一个数据类
 */
data class BulletinItemRecord(
    /**
     * Bulletin 基类信息
     */
    val base: BulletinItemBase?,
    /**
     * Bulletin 内容列表（一个通知项可能有多条内容）
     */
    val contents: MutableList<BulletinItemContent>?,
    /**
     * Bulletin 交互信息
     */
    val interaction: BulletinItemInteraction?
) {
    override fun toString(): String =
        "BulletinItemDB(itemBase=$base, itemContent=$contents, itemInteraction=$interaction)"
}
