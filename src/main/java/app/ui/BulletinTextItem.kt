/*
 * Models one text bulletin in the inbox list and supplies the checks a diffing list uses to decide
 * whether two entries are the same row and which parts of a row changed. Identity is decided in
 * areItemTheSame, which normally needs equal ids but can match a negative-id item with a
 * positive-id one when a settings flag is on. isSequenceChanged and isExtraChanged then sort
 * changes into grouping or style changes and text or link changes. equals and hashCode cover every
 * constructor property, including the mutable ones, and localId reads and writes the inspiration
 * card key.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinCommentUIOverview
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemBottomStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Each property is declared here and also passed to BulletinBaseItem with kind CONTENT.
 * needShowViewCount, groupMaxViewCount, emojiList, emojiOrderNum and emojiSnapshot go to the base
 * as fixed values, while this class overrides the same properties with its own constructor
 * parameters.
 */
data class BulletinTextItem(
    override val bulletinContentType: BulletinContentType,   // 消息样式
    override var viewCount: Int,                             // 消息阅读数量
    override val hasSend: Boolean,                           // 是否发送成功
    override val creatorTime: Long,                          // 创建时间
    override val updateTime: Long?,                          // 更新时间
    override val styleId: String? = null,                    // 样式id
    val text: String = "",                                   // 展示文案
    val links: List<String>? = null,                         // 连接
    override val bulletinStyleStruct: BulletinStyleStruct? = null,  // 背景样式
    val needDisplayAnimator: Boolean = false,                // 是否需要展示动画
    val publishExtra: String? = null,                        // 发布附加信息
    private val itemId: Long? = null,                        // 消息id
    override val status: Int = 0,                            // 消息状态
    override val eventMap: Map<String, String> = MapUtils5.emptyMap(),  // 事件集合
    override val isFirstInSequence: Boolean = false,         // 是否为序列中的第一个
    override val isLastInSequence: Boolean = false,          // 是否为序列中的最后一个
    override val needShowViewCount: Boolean = false,         // 是否需要显示阅读数量
    override val groupMaxViewCount: Int = 0,                 // 需要显示的阅读数量
    override val paddingBottom: Int = 0,                     // 底部需要增加的padding
    override val publishUser: User?,                         // 发布的用户可能为null
    override val hasRead: Boolean = false,                   // 是否已读
    override var emojiList: List<BulletinEmojiItem> = ArrayList(),  // 表情点赞列表
    override var emojiOrderNum: Int = 0,                     // emoji排序号
    override var emojiSnapshot: List<DiffItem> = ArrayList(),  // emoji快照
    override val publishFrom: String? = null,
    override val bottomStruct: BulletinItemBottomStruct? = null,
    override var commentUIOverView: BulletinCommentUIOverview? = null,
    private var inspirationCardUniqueKey: String? = null     // 灵感卡片唯一标识
) : BulletinBaseItem(
    bulletinContentType,
    BulletinItemKind.CONTENT,
    viewCount,
    hasSend,
    creatorTime,
    updateTime,
    itemId,
    styleId,
    bulletinStyleStruct,
    status,
    eventMap,
    isFirstInSequence,
    isLastInSequence,
    needShowViewCount = false,
    groupMaxViewCount = 0,
    paddingBottom = paddingBottom,
    publishUser,
    hasRead,
    emojiList = ArrayList(),         // 表情点赞列表
    emojiOrderNum = BulletinBaseItem.EMOJI_ORDER_NUM_DEFAULT, // emoji排序号
    0,
    emojiSnapshot = ArrayList(),     // emoji快照
    true,
    publishFrom = publishFrom,
    replyId = 0,
    null,
    inspirationCardUniqueKey = inspirationCardUniqueKey,
    null
) {

    // localId is a view of inspirationCardUniqueKey, so setting it replaces the key and also
    // changes the results of equals and hashCode.
    override var localId: String?
        get() = inspirationCardUniqueKey
        set(value) { inspirationCardUniqueKey = value }

    // Returns the nullable itemId. A null id can only pass the id check in areItemTheSame when the
    // other item's id is also null.
    override fun getId() = itemId

    // Two text items count as regrouped or restyled when their first or last position in the
    // sequence, or their styleId, differs. Any other kind of item is left to the base rule.
    override fun isSequenceChanged(item: BulletinBaseItem?): Boolean {
        if (item is BulletinTextItem) {
            return isFirstInSequence != item.isFirstInSequence
                    || isLastInSequence != item.isLastInSequence
                    || styleId != item.styleId
        } else {
            return super.isSequenceChanged(item)
        }
    }

    // Content changes are limited to text and links here; viewCount, emojis and other fields are
    // not checked. A non-text item is never reported as changed by this method.
    override fun isExtraChanged(item: BulletinBaseItem?): Boolean {
        if (item is BulletinTextItem) {
            return text != item.text
                    || links != item.links
        } else {
            return false
        }
    }

    // Text bulletins never offer the emoji reaction panel.
    override fun canShowEmojiPanel() = false

    // Equal ids, including both null, go straight to the type check. Unequal ids pass only through
    // the narrow case below.
    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other is BulletinTextItem) {
            // Different ids are allowed in one case only: both ids are present, the setting is
            // enabled, this id is negative and the other is positive. For example, this -7 and
            // other 1042 with the flag on fall through to the type comparison, while -7 against
            // -3, or 5 against 9, return false.
            if (itemId != other.itemId) {
                // id不同时, 仅在开关打开且本条id为负、对方id为正时继续比较
                val thisId = itemId ?: return false
                val otherId = other.itemId ?: return false
                // The flag is read from the primary settings provider under
                // bulletin_text_item_diff_setting on every mismatched-id comparison, so switching
                // it changes matching without rebuilding the items.
                if (!SettingsProvider.getPrimaryProvider().getBoolean(
                        31744,
                        "bulletin_text_item_diff_setting",
                        true,
                        true
                    ) || thisId >= 0L || otherId <= 0L
                ) {
                    return false
                }
            }
            // Matching ids alone are not enough: content type and itemType must also agree, so a
            // text item never matches a different-typed item with the same id.
            return bulletinContentType == other.bulletinContentType && itemType == other.itemType
        }
        return false
    }


    // Lists every constructor property by hand and prints itemId under the label id. A property
    // added to the constructor must also be added here.
    override fun toString(): String {
        return "BulletinTextItem(bulletinContentType=$bulletinContentType, viewCount=$viewCount, hasSend=$hasSend, creatorTime=$creatorTime, updateTime=$updateTime, styleId=$styleId, text=$text, links=$links, bulletinStyleStruct=$bulletinStyleStruct, needDisplayAnimator=$needDisplayAnimator, publishExtra=$publishExtra, id=$itemId, status=$status, eventMap=$eventMap, isFirstInSequence=$isFirstInSequence, isLastInSequence=$isLastInSequence, needShowViewCount=$needShowViewCount, groupMaxViewCount=$groupMaxViewCount, paddingBottom=$paddingBottom, publishUser=$publishUser, hasRead=$hasRead, emojiList=$emojiList, emojiOrderNum=$emojiOrderNum, emojiSnapshot=$emojiSnapshot, publishFrom=$publishFrom, bottomStruct=$bottomStruct, commentUIOverView=$commentUIOverView, inspirationCardUniqueKey=$inspirationCardUniqueKey)"
    }

    // Replaces the generated data-class equality but still compares all 28 constructor properties.
    // These include the var ones viewCount, emojiList, emojiOrderNum, emojiSnapshot and
    // commentUIOverView, so mutating any of them changes equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinTextItem) return false

        if (bulletinContentType != other.bulletinContentType) return false
        if (viewCount != other.viewCount) return false
        if (hasSend != other.hasSend) return false
        if (creatorTime != other.creatorTime) return false
        if (updateTime != other.updateTime) return false
        if (styleId != other.styleId) return false
        if (text != other.text) return false
        if (links != other.links) return false
        if (bulletinStyleStruct != other.bulletinStyleStruct) return false
        if (needDisplayAnimator != other.needDisplayAnimator) return false
        if (publishExtra != other.publishExtra) return false
        if (itemId != other.itemId) return false
        if (status != other.status) return false
        if (eventMap != other.eventMap) return false
        if (isFirstInSequence != other.isFirstInSequence) return false
        if (isLastInSequence != other.isLastInSequence) return false
        if (needShowViewCount != other.needShowViewCount) return false
        if (groupMaxViewCount != other.groupMaxViewCount) return false
        if (paddingBottom != other.paddingBottom) return false
        if (publishUser != other.publishUser) return false
        if (hasRead != other.hasRead) return false
        if (emojiList != other.emojiList) return false
        if (emojiOrderNum != other.emojiOrderNum) return false
        if (emojiSnapshot != other.emojiSnapshot) return false
        if (publishFrom != other.publishFrom) return false
        if (bottomStruct != other.bottomStruct) return false
        if (commentUIOverView != other.commentUIOverView) return false
        if (inspirationCardUniqueKey != other.inspirationCardUniqueKey) return false

        return true
    }

    // Combines the same 28 properties as equals, in the same order, with multiplier 31, so equal
    // items hash equally. Because mutable properties take part, an item changed after being put in
    // a hash-based set or map may no longer be found there.
    override fun hashCode(): Int {
        var result = bulletinContentType.hashCode()
        result = 31 * result + viewCount
        result = 31 * result + hasSend.hashCode()
        result = 31 * result + creatorTime.hashCode()
        // Nullable properties contribute 0 when null. For example, a null updateTime leaves result
        // as 31 times its prior value.
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (styleId?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (links?.hashCode() ?: 0)
        result = 31 * result + (bulletinStyleStruct?.hashCode() ?: 0)
        result = 31 * result + needDisplayAnimator.hashCode()
        result = 31 * result + (publishExtra?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + eventMap.hashCode()
        result = 31 * result + isFirstInSequence.hashCode()
        result = 31 * result + isLastInSequence.hashCode()
        result = 31 * result + needShowViewCount.hashCode()
        result = 31 * result + groupMaxViewCount
        result = 31 * result + paddingBottom
        result = 31 * result + (publishUser?.hashCode() ?: 0)
        result = 31 * result + hasRead.hashCode()
        result = 31 * result + emojiList.hashCode()
        result = 31 * result + emojiOrderNum
        result = 31 * result + emojiSnapshot.hashCode()
        result = 31 * result + (publishFrom?.hashCode() ?: 0)
        result = 31 * result + (bottomStruct?.hashCode() ?: 0)
        result = 31 * result + (commentUIOverView?.hashCode() ?: 0)
        result = 31 * result + (inspirationCardUniqueKey?.hashCode() ?: 0)
        return result
    }
}
