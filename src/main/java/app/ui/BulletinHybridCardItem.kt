/*
 * Holds one bulletin entry whose body is a hybrid card described by a BulletinCardInfo, and turns
 * that card into a HybridRenderModel for rendering. getOrCreateCachedConfig builds the model from
 * the card's config and UI info on its first call and keeps it in cachedSMMConfig, so later calls
 * reuse it until that field is cleared. areItemTheSame and isExtraChanged supply the identity and
 * content checks used for list diffing. copy, equals, hashCode and toString give data-class
 * behaviour over the constructor properties.
 */
package app.ui

import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinCommentUIOverview
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemBottomStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext

/**
 * The base class always receives LYNX_CARD and CONTENT, and several base slots get fixed values
 * (false, 0, fresh empty lists, DEFAULT_EMOJI_ORDER_NUM, null). The overriding properties declared
 * here keep what the caller passed, so reads through this class see the caller's values.
 * cachedSMMConfig compiles to a JVM transient field, which Java serialization skips, and it starts
 * null unless a copy passes one in.
 */
class BulletinHybridCardItem(
    override var viewCount: Int,
    override val hasSend: Boolean = true,
    override val creatorTime: Long,
    override val updateTime: Long?,
    override val id: Long? = null,
    override val status: Int = 0,
    override val eventMap: Map<String, String> = emptyMap(),
    override val isFirstInSequence: Boolean = false,
    override val isLastInSequence: Boolean = false,
    override val needShowViewCount: Boolean = false,
    override val groupMaxViewCount: Int = 0,
    override val paddingBottom: Int = 0,
    override val publishUser: User?,
    override val hasRead: Boolean = false,

    override var emojiList: List<BulletinEmojiItem> = arrayListOf(),
    override var emojiOrderNum: Int = 0,
    override var emojiSnapshot: List<DiffItem> = arrayListOf(),
    override val contentType: Int,
    override val bottomStruct: BulletinItemBottomStruct? = null,
    val publishExtra: String? = null,
    val hybridCard: BulletinCardInfo?,
    val editModel: BaseShortVideoContext? = null,
    override val publishFrom: String? = null,

    override var inspirationCardUniqueKey: String? = null,
    override var commentUIOverView: BulletinCommentUIOverview? = null,
    @Transient var cachedSMMConfig: HybridRenderModel? = null,
) : BulletinBaseItem(
    BulletinContentType.LYNX_CARD,
    BulletinSectionType.CONTENT,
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
    BulletinBaseItem.DEFAULT_EMOJI_ORDER_NUM,
    0,
    ArrayList(),
    true,
    publishFrom,
    0,
    null,
    inspirationCardUniqueKey,
    null
), ContentTypeSupplier {

    // Null when there is no card or the card has no cardType.
    override fun getSecondaryId(): Long? {
        return hybridCard?.cardType
    }

    // Scans eventParams in order and returns the value of the first entry keyed "content_type". A
    // null list, null entries, no match or a null value all fall back to an empty string.
    override fun getSecondaryText(): String {
        return hybridCard?.eventParams?.firstOrNull { it?.key == "content_type" }?.value ?: ""
    }

    // Call order matters: the first call fixes the model. Later changes to hybridCard, id or
    // contentType are not reflected until cachedSMMConfig is set back to null.
    fun getOrCreateCachedConfig(): HybridRenderModel {
        cachedSMMConfig?.let { return it }

        // When hybridCard is null, config is null as well, so schema is null and every size takes
        // its fallback below.
        val config = hybridCard?.hybridConfigInfo
        // If the serialized text is null, TemplateData is built from an empty string instead.
        val data = GsonHolder2.toJson(hybridCard?.hybridCardUIInfo)
        // templateKey comes from id through toString, so every item with a null id gets the key
        // "null".
        val newModel = HybridRenderModel(
            schema = config?.schema,
            initialData = TemplateData.fromString(data ?: ""),
            isQuerySign = true,
            screenSizeSpec = Size(
                width = config?.let {
                    // Width prefers dynamicWidth, then defaultWidth, and passes the chosen value
                    // through dpToPx and roundToInt. return@let -2 exits only the lambda, so -2 is
                    // used when both widths are null, and the elvis after let gives -2 when config
                    // itself is null. Example: dynamicWidth null and defaultWidth 120 send 120 to
                    // dpToPx.
                    DimenUtils3.roundToInt(
                        DpConverter.dpToPx(it.dynamicWidth ?: it.defaultWidth ?: return@let -2)
                    )
                } ?: -2,
                height = config?.let {
                    // Same fallback chain as the width, using dynamicHeight and then
                    // defaultHeight.
                    DimenUtils3.roundToInt(
                        DpConverter.dpToPx(it.dynamicHeight ?: it.defaultHeight ?: return@let -2)
                    )
                } ?: -2,
            ),
            preferredHeight = config?.let {
                // Unlike screenSizeSpec.height, preferredHeight stays null, not -2, when there is
                // no config or neither height is set.
                DimenUtils3.roundToInt(
                    DpConverter.dpToPx(it.dynamicHeight ?: it.defaultHeight ?: return@let null)
                )
            },
            templateKey = id.toString(),
            contentType = contentType.toString(),
        )
        // Stores the new model before returning it, so the next call takes the early return above.
        return newModel.also {
            cachedSMMConfig = it
        }
    }

    // Decides whether two list entries are the same item. Only another BulletinHybridCardItem can
    // match, and bulletin type, itemType and contentType must also agree.
    override fun areItemTheSame(seu: DiffItem): Boolean {
        return when (seu) {
            is BulletinHybridCardItem -> {
                // Differing ids still match when this id is negative and the other positive, if the setting allows it
                (id == seu.id || run {
                    // The negative-to-positive case works in one direction only. This id -5
                    // against another id 42 can match when the setting is on, but 42 against -5
                    // cannot. A null on either side never matches here, while two null ids already
                    // match through the plain equality before it.
                    val thisId = id
                    val otherId = seu.id
                    thisId != null && otherId != null &&
                        SettingsProvider.getInstance()
                            .getBoolean(31744, "bulletin_hybrid_item_diff_setting", true, true) &&
                        thisId < 0L && otherId > 0L
                })
                        && getBulletinType() == seu.getBulletinType()
                        && itemType == seu.itemType && contentType == seu.contentType
            }

            else -> false
        }
    }

    // Reports a change only when the other item is also a hybrid card item and its hybridCard
    // differs by equals. Any other type returns false, and no other field is compared here.
    override fun isExtraChanged(extra: BulletinBaseItem): Boolean {
        return (extra as? BulletinHybridCardItem)?.let {
            hybridCard != it.hybridCard
        } ?: false
    }

    // Only the listed fields can be replaced. Every other field, including cachedSMMConfig, is
    // carried over unchanged from this item.
    fun copy(
        hasSend: Boolean = this.hasSend,
        isFirstInSequence: Boolean = this.isFirstInSequence,
        isLastInSequence: Boolean = this.isLastInSequence,
        needShowViewCount: Boolean = this.needShowViewCount,
        groupMaxViewCount: Int = this.groupMaxViewCount,
        paddingBottom: Int = this.paddingBottom,
        emojiList: List<BulletinEmojiItem> = this.emojiList,
        contentType: Int = this.contentType,
        hybridCard: BulletinCardInfo? = this.hybridCard,
        publishFrom: String? = this.publishFrom,
        commentUIOverView: BulletinCommentUIOverview? = this.commentUIOverView
    ): BulletinHybridCardItem {
        return BulletinHybridCardItem(
            viewCount = viewCount,
            hasSend = hasSend,
            creatorTime = creatorTime,
            updateTime = updateTime,
            id = id,
            status = status,
            eventMap = eventMap,
            isFirstInSequence = isFirstInSequence,
            isLastInSequence = isLastInSequence,
            needShowViewCount = needShowViewCount,
            groupMaxViewCount = groupMaxViewCount,
            paddingBottom = paddingBottom,
            publishUser = publishUser,
            hasRead = hasRead,
            emojiList = emojiList,
            emojiOrderNum = emojiOrderNum,
            emojiSnapshot = emojiSnapshot,
            contentType = contentType,
            bottomStruct = bottomStruct,
            publishExtra = publishExtra,
            hybridCard = hybridCard,
            editModel = editModel,
            publishFrom = publishFrom,
            inspirationCardUniqueKey = inspirationCardUniqueKey,
            commentUIOverView = commentUIOverView,
            cachedSMMConfig = cachedSMMConfig
        )
    }

    // Compares every constructor property one by one, cachedSMMConfig included. Keep this set of
    // properties in step with the one hashCode uses.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinHybridCardItem) return false
        return viewCount == other.viewCount &&
            hasSend == other.hasSend &&
            creatorTime == other.creatorTime &&
            updateTime == other.updateTime &&
            id == other.id &&
            status == other.status &&
            eventMap == other.eventMap &&
            isFirstInSequence == other.isFirstInSequence &&
            isLastInSequence == other.isLastInSequence &&
            needShowViewCount == other.needShowViewCount &&
            groupMaxViewCount == other.groupMaxViewCount &&
            paddingBottom == other.paddingBottom &&
            publishUser == other.publishUser &&
            hasRead == other.hasRead &&
            emojiList == other.emojiList &&
            emojiOrderNum == other.emojiOrderNum &&
            emojiSnapshot == other.emojiSnapshot &&
            contentType == other.contentType &&
            bottomStruct == other.bottomStruct &&
            publishExtra == other.publishExtra &&
            hybridCard == other.hybridCard &&
            editModel == other.editModel &&
            publishFrom == other.publishFrom &&
            inspirationCardUniqueKey == other.inspirationCardUniqueKey &&
            commentUIOverView == other.commentUIOverView &&
            cachedSMMConfig == other.cachedSMMConfig
    }

    // Folds the same properties that equals compares, in the same order, with the multiplier 31.
    // Int fields are added directly, Booleans and objects go through hashCode, and a null
    // contributes 0, so equal items always hash equally.
    override fun hashCode(): Int {
        var result = viewCount
        result = 31 * result + hasSend.hashCode()
        result = 31 * result + creatorTime.hashCode()
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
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
        result = 31 * result + contentType
        result = 31 * result + (bottomStruct?.hashCode() ?: 0)
        result = 31 * result + (publishExtra?.hashCode() ?: 0)
        result = 31 * result + (hybridCard?.hashCode() ?: 0)
        result = 31 * result + (editModel?.hashCode() ?: 0)
        result = 31 * result + (publishFrom?.hashCode() ?: 0)
        result = 31 * result + (inspirationCardUniqueKey?.hashCode() ?: 0)
        result = 31 * result + (commentUIOverView?.hashCode() ?: 0)
        result = 31 * result + (cachedSMMConfig?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property in declaration order, including the cached render model.
    override fun toString(): String {
        return "BulletinHybridMessageCardItem(viewCount=$viewCount, hasSend=$hasSend, creatorTime=$creatorTime" +
            ", updateTime=$updateTime, id=$id, status=$status, eventMap=$eventMap" +
            ", isFirstInSequence=$isFirstInSequence, isLastInSequence=$isLastInSequence" +
            ", needShowViewCount=$needShowViewCount, groupMaxViewCount=$groupMaxViewCount" +
            ", paddingBottom=$paddingBottom, publishUser=$publishUser, hasRead=$hasRead" +
            ", emojiList=$emojiList, emojiOrderNum=$emojiOrderNum, emojiSnapshot=$emojiSnapshot" +
            ", contentType=$contentType, bottomStruct=$bottomStruct, publishExtra=$publishExtra" +
            ", hybridCard=$hybridCard, editModel=$editModel, publishFrom=$publishFrom" +
            ", inspirationCardUniqueKey=$inspirationCardUniqueKey, commentUIOverView=$commentUIOverView" +
            ", cachedSMMConfig=$cachedSMMConfig)"
    }
}
