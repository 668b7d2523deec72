/*
 * Models a forwarded video entry in the bulletin list as a data class around an Aweme, building
 * its BulletinBaseItem with item type FORWARD and content type CONTENT. Most constructor values
 * are exposed as overrides and also forwarded to the base constructor, while several base
 * arguments are fixed constants or nulls. isExtraChanged flags a change only when both items are
 * video items whose aweme differs.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemBottomStruct
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Only creatorTime and aweme have no defaults, so every caller must supply both; source is kept
 * here and never passed to the base.
 */
data class BulletinVideoItem constructor(
    override var viewCount: Int = 0,

    override val hasSend: Boolean = true,

    override val creatorTime: Long,

    override val updateTime: Long? = null,

    val aweme: Aweme,

    override val id: Long? = null,

    override val status: Int = 0,

    override val eventMap: Map<String, String> = emptyMap(),

    override val isFirstInSequence: Boolean = false,

    override val isLastInSequence: Boolean = false,

    override val needShowViewCount: Boolean = false,

    override val groupMaxViewCount: Int = 0,

    override val paddingBottom: Int = 0,

    override val publishUser: User? = null,

    override val hasRead: Boolean = false,

    override var emojiList: List<BulletinEmojiItem> = ArrayList(),

    override var emojiOrderNum: Int = 0,

    override var emojiSnapshot: List<EmojiSnapshotItem> = ArrayList(),

    override val publishFrom: String? = null,

    override val statusCode: Int = 0,

    override val bottomStruct: BulletinItemBottomStruct? = null,

    override var inspirationCardUniqueKey: String? = null,

    val source: Int = BulletinSource.DEFAULT.type
) : BulletinBaseItem(
    BulletinItemType.FORWARD,
    BulletinContentType.CONTENT,
    viewCount,
    hasSend,
    creatorTime,
    updateTime,
    id,
    null,
    null,
    status,
    eventMap,
    isFirstInSequence,
    isLastInSequence,
    false,
    0,
    paddingBottom,
    publishUser,
    hasRead,
    // The base item starts with its own empty emoji state.
    ArrayList(),
    BulletinBaseItem.DEFAULT_EMOJI_CONFIG,
    0,
    ArrayList(),
    true,
    publishFrom,
    statusCode,
    null,
    inspirationCardUniqueKey,
    null
) {
    // Another subclass returns false here, so a change of item kind is not flagged by this check.
    override fun isExtraChanged(item: BulletinBaseItem): Boolean {
        return if (item is BulletinVideoItem) aweme != item.aweme else false
    }
}
