/*
 * Represents one rank entrance as shown in the UI. Its two constructors build it from two
 * different server models and map their differently named fields onto the same properties.
 * EntranceData creates these items, copies them when it inserts competitive entries, and compares
 * them through equals to detect display changes.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.message.RankAnimationInfo
import com.bytedance.android.livesdk.model.message.RankUpdate
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.RankAnimationType
import com.bytedance.android.livesdk.rank.model.RankEntrance

class RankEntranceItem {
    /**
     * Neither constructor makes key and altKey differ; each builds both from the same arguments as
     * separate objects.
     */
    var key: RankDataModel = RankDataModel.EMPTY
    var altKey: RankDataModel? = null
    var defaultContent: Text? = null
    var subContent: Text? = null
    /**
     * Set to true only on the entries that EntranceData inserts for the competitive atmosphere;
     * items built by a constructor start as false.
     */
    var checkPassed: Boolean = false
    var activeUpdate: Boolean = false
    var ownRank: Long = 0
    var realTimeRank: Long = 0
    var animationInfo: RankAnimationInfo? = null
    var ownerOnRank: Boolean = false
    var entranceIcon: ImageModel? = null
    var renderType = CountdownScenario.DEFAULT.type
    var listSchema: String = ""

    constructor()

    constructor(entrance: RankUpdate, groupType: RankGroupType) {
        key = RankDataModel(
            groupType,
            entrance.rankType,
            entrance.belongType,
            entrance.requestFirstShowType,
            false,
            classType = entrance.classInfo?.classType ?: 0
        )
        altKey = RankDataModel(
            groupType,
            entrance.rankType,
            entrance.belongType,
            entrance.requestFirstShowType,
            false,
            classType = entrance.classInfo?.classType ?: 0
        )
        defaultContent = entrance.defaultContent
        subContent = entrance.affiliatedInfo?.textContent
        ownRank = entrance.ownRank
        // Missing affiliated info gives 0, which optimizeRealtimeTopAnim treats as outside the top
        // 10.
        realTimeRank = entrance.affiliatedInfo?.realTimeRank ?: 0
        animationInfo = entrance.animationInfo
        ownerOnRank = entrance.owneronrank
        entranceIcon = entrance.entranceicon
        listSchema = entrance.listSchema
    }

    constructor(entrance: RankEntrance, groupType: RankGroupType) {
        key = RankDataModel(
            groupType,
            entrance.rankType,
            entrance.belongRankType,
            entrance.requestFirstShowType,
            false,
            classType = entrance.classInfo?.classType ?: 0
        )
        altKey = RankDataModel(
            groupType,
            entrance.rankType,
            entrance.belongRankType,
            entrance.requestFirstShowType,
            false,
            classType = entrance.classInfo?.classType ?: 0
        )
        defaultContent = entrance.defaultContent
        subContent = entrance.affiliatedContent?.subContent
        ownRank = entrance.ownerRankIdx
        // This model carries no real-time rank, so the value is always 0 here, and ownRank comes
        // from ownerRankIdx.
        realTimeRank = 0
        ownerOnRank = entrance.ownerOnRank
        entranceIcon = entrance.entranceicon
        listSchema = entrance.listSchema
    }

    /**
     * The key, the texts and the icon are carried over as the same references, so both items share
     * one Text object. animationInfo is always a new object. A missing source gives DEFAULT type,
     * 0 colour and 0 duration, so a copy never has a null animationInfo, and changing its
     * animation leaves the original alone.
     */
    fun copy(): RankEntranceItem {
        return RankEntranceItem().apply {
            key = this@RankEntranceItem.key
            altKey = this@RankEntranceItem.altKey
            defaultContent = this@RankEntranceItem.defaultContent
            subContent = this@RankEntranceItem.subContent
            checkPassed = this@RankEntranceItem.checkPassed
            activeUpdate = this@RankEntranceItem.activeUpdate
            ownRank = this@RankEntranceItem.ownRank
            realTimeRank = this@RankEntranceItem.realTimeRank
            ownerOnRank = this@RankEntranceItem.ownerOnRank
            animationInfo = RankAnimationInfo().apply {
                type = this@RankEntranceItem.animationInfo?.type ?: RankAnimationType.DEFAULT.type
                backgroundColor = this@RankEntranceItem.animationInfo?.backgroundColor ?: 0
                backgroundColorString =
                    this@RankEntranceItem.animationInfo?.backgroundColorString
                content = this@RankEntranceItem.animationInfo?.content
                contentText = this@RankEntranceItem.animationInfo?.contentText
                duration = this@RankEntranceItem.animationInfo?.duration ?: 0
            }
            entranceIcon = this@RankEntranceItem.entranceIcon
            listSchema = this@RankEntranceItem.listSchema
            renderType = this@RankEntranceItem.renderType
        }
    }

    /**
     * Only displayed fields are compared. altKey, activeUpdate, listSchema, renderType and every
     * animation field except type are ignored. Texts are compared by their plain-text rendering, a
     * null animationInfo counts as DEFAULT type, and icons are compared by uri. As a result, an
     * item and its copy compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // 如果是同一个引用，直接返回 true
        if (this === other) return true

        // 如果 other 为 null 或类型不匹配，返回 false
        if (other == null) return false
        if (other !is RankEntranceItem) return false

        // 比较用于展示的字段
        return this.key == other.key &&
            (this.defaultContent.toPlainText("").toString() == other.defaultContent.toPlainText("")
                .toString()) &&
            this.subContent.toPlainText("").toString() == other.subContent.toPlainText("")
            .toString() &&
            this.checkPassed == other.checkPassed &&
            this.ownRank == other.ownRank &&
            this.realTimeRank == other.realTimeRank &&
            (this.animationInfo?.type ?: RankAnimationType.DEFAULT.type) == (
                other.animationInfo?.type ?: RankAnimationType.DEFAULT.type
                ) &&
            this.ownerOnRank == other.ownerOnRank &&
            (this.entranceIcon?.uri ?: "") == (
                other.entranceIcon?.uri ?: ""
                )
    }
}
