/*
 * Models a bulletin list entry for a live-room card, keeping its own copy of every value it shows
 * and answering the base class's getters from those copies. The superclass constructor gets fixed
 * placeholders in several slots, such as empty lists, zeros, false and a default emoji config, so
 * the overrides below are what callers actually read. Only viewCount and the three emoji fields
 * can change after construction, through their setters. Equality and hashing cover all constructor
 * fields, while isExtraChanged looks only at the live-room card.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemBottomStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinLiveRoomCard
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The base class is built with constant values in several positions instead of the matching
 * arguments, so any base-class logic that reads those slots directly rather than through these
 * overrides sees the constants.
 */
class BulletinLiveRoomItem(
    private var viewCount: Int,
    private val hasSend: Boolean,
    private val creatorTime: Long,
    private val updateTime: Long?,
    private val liveRoomCard: BulletinLiveRoomCard?,
    private val cardInfo: BulletinCardInfo?,
    private val id: Long?,
    private val status: Int,
    private val eventMap: Map<String, String>,
    private val isFirstInSequence: Boolean,
    private val isLastInSequence: Boolean,
    private val needShowViewCount: Boolean,
    private val groupMaxViewCount: Int,
    private val paddingBottom: Int,
    private val publishUser: User?,
    private val hasRead: Boolean,
    private var emojiList: List<BulletinEmojiItem>,
    private var emojiOrderNum: Int,
    private var emojiSnapshot: List<DiffItem>,
    private val bottomStruct: BulletinItemBottomStruct?,
    private val publishExtra: String?,
    private val publishFrom: String?
) : BulletinBaseItem(
    BulletinItemType.LIVE_ROOM,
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
    ArrayList(),
    BulletinBaseItem.DEFAULT_EMOJI_CONFIG,
    0,
    ArrayList(),
    true,
    publishFrom,
    0,
    null,
    null,
    null
) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getBottomStruct(): BulletinItemBottomStruct? {
        return bottomStruct
    }

    override fun getPublishUser(): User? {
        return publishUser
    }

    override fun getStatus(): Int {
        return status
    }

    override fun getNeedShowViewCount(): Boolean {
        return needShowViewCount
    }

    override fun getViewCount(): Int {
        return viewCount
    }

    /**
     * viewCount takes part in equals and hashCode, so changing it while the item sits in a
     * hash-based set or map changes its hash.
     */
    override fun setViewCount(count: Int) {
        viewCount = count
    }

    override fun getIsFirstInSequence(): Boolean {
        return isFirstInSequence
    }

    override fun getIsLastInSequence(): Boolean {
        return isLastInSequence
    }

    override fun getId(): Long? {
        return id
    }

    override fun getHasSend(): Boolean {
        return hasSend
    }

    override fun getHasRead(): Boolean {
        return hasRead
    }

    override fun getCreatorTime(): Long {
        return creatorTime
    }

    /**
     * Returns the value of the first event parameter whose key is "content_type", or an empty
     * string when cardInfo, its eventParams, a matching entry or that entry's value is null; for
     * example, params [("a","x"), ("content_type","live")] give "live".
     */
    override fun getSecondaryText(): String {
        var content: String? = ""
        cardInfo?.run {
            // Entries in eventParams may themselves be null, hence the safe call on it before
            // reading key.
            eventParams?.find { it?.key == "content_type" }?.run {
                content = value
            }
        }
        // A matching entry with a null value leaves content null, which this elvis turns into an
        // empty string.
        return content ?: ""
    }

    override fun getSecondaryId(): Long? {
        // The card type doubles as the secondary id and is null whenever cardInfo is absent.
        return cardInfo?.cardType
    }

    override fun getUpdateTime(): Long? {
        return updateTime
    }

    override fun getGroupMaxViewCount(): Int {
        return groupMaxViewCount
    }

    override fun getEventMap(): Map<String, String> {
        return eventMap
    }

    override fun getPaddingBottom(): Int {
        return paddingBottom
    }

    override fun getEmojiList(): List<BulletinEmojiItem> {
        return emojiList
    }

    override fun getPublishFrom(): String? {
        return publishFrom
    }

    /**
     * Replaces the list reference, so later changes to the old list are not seen here; the new
     * list also feeds equals and hashCode.
     */
    override fun setEmojiList(list: List<BulletinEmojiItem>) {
        emojiList = list
    }

    override fun getEmojiOrderNum(): Int {
        return emojiOrderNum
    }

    override fun setEmojiOrderNum(i: Int) {
        emojiOrderNum = i
    }

    override fun getEmojiSnapshot(): List<DiffItem> {
        return emojiSnapshot
    }

    /**
     * Stored as given, with no copy; the snapshot is part of equality like the other emoji fields.
     */
    override fun setEmojiSnapshot(snapshot: List<DiffItem>) {
        emojiSnapshot = snapshot
    }

    /**
     * Only another BulletinLiveRoomItem can report a change, judged solely by the equals of the
     * two liveRoomCard values; a null or any other item type yields false.
     */
    override fun isExtraChanged(other: BulletinBaseItem?): Boolean {
        return if (other is BulletinLiveRoomItem) {
            this.liveRoomCard != other.liveRoomCard
        } else {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also accepts subclasses of this class.
        if (other !is BulletinLiveRoomItem) return false
        // Every constructor field is compared, mutable ones included, but no state held only by
        // the base class is.
        if (viewCount != other.viewCount) return false
        if (hasSend != other.hasSend) return false
        if (creatorTime != other.creatorTime) return false
        if (updateTime != other.updateTime) return false
        if (liveRoomCard != other.liveRoomCard) return false
        if (cardInfo != other.cardInfo) return false
        if (id != other.id) return false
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
        if (bottomStruct != other.bottomStruct) return false
        if (publishExtra != other.publishExtra) return false
        if (publishFrom != other.publishFrom) return false
        return true
    }

    /**
     * Folds the same fields in the same order as equals with multiplier 31, so equal items hash
     * alike; nulls add 0, and Int overflow simply wraps. For example, viewCount 2 and hasSend true
     * (Boolean hash 1231) give 31 * 2 + 1231 = 1293 after the second step.
     */
    override fun hashCode(): Int {
        var result = viewCount
        result = 31 * result + hasSend.hashCode()
        result = 31 * result + creatorTime.hashCode()
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (liveRoomCard?.hashCode() ?: 0)
        result = 31 * result + (cardInfo?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        // Int fields such as status, groupMaxViewCount, paddingBottom and emojiOrderNum are added
        // as their own value.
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
        result = 31 * result + (bottomStruct?.hashCode() ?: 0)
        result = 31 * result + (publishExtra?.hashCode() ?: 0)
        result = 31 * result + (publishFrom?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including publishUser and the full eventMap, so the output can be long.
     */
    override fun toString(): String {
        return "BulletinLiveRoomItem(viewCount=$viewCount, hasSend=$hasSend, creatorTime=$creatorTime, updateTime=$updateTime, liveRoomCard=$liveRoomCard, cardInfo=$cardInfo, id=$id, status=$status, eventMap=$eventMap, isFirstInSequence=$isFirstInSequence, isLastInSequence=$isLastInSequence, needShowViewCount=$needShowViewCount, groupMaxViewCount=$groupMaxViewCount, paddingBottom=$paddingBottom, publishUser=$publishUser, hasRead=$hasRead, emojiList=$emojiList, emojiOrderNum=$emojiOrderNum, emojiSnapshot=$emojiSnapshot, bottomStruct=$bottomStruct, publishExtra=$publishExtra, publishFrom=$publishFrom)"
    }
}
