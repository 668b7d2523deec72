/*
 * Holds the ordered rank entrance items and their tab lists, rebuilt from the unified entrance
 * response. updateFromEntranceGroups clears the state, turns each entrance into a RankEntranceItem
 * and collects each group's tabs. It then calls updateRankingEntranceInfoForCompetitiveRanking,
 * which may insert extra items right after qualifying ones. optimizeRealtimeTopAnim reads and
 * writes the real-time rank stored per rank type in RankDataHolder, so its result depends on what
 * the previous call stored.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingPerceptionImprovementSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingCompetitiveAtmosphereSetting
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.LiveRankingCompetitiveAtmosphereConfig
import com.bytedance.android.livesdk.rank.api.RankAnimationType
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.model.RankEntranceV3Response
import com.bytedance.android.livesdk.rank.model.RankTabInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class EntranceData {
    var position: Int = 0
    /**
     * Starts at Long.MAX_VALUE and updateFromEntranceGroups resets it to that; nothing in this
     * class assigns a lower value.
     */
    var lowestRank: Long = Long.MAX_VALUE
    var groupType: RankGroupType = RankGroupType.DEFAULT
    var items: MutableList<RankEntranceItem> = mutableListOf()
    /**
     * One inner list for each entrance group that returned tabs, plus a one-element placeholder
     * list for an extra-tab entrance when no tab list holds that type yet.
     */
    var tabs: MutableList<List<RankTabInfo>> = mutableListOf()

    /**
     * Items are copied one by one, but the tabs list object is shared, and position is left at its
     * default of 0.
     */
    fun copy(): EntranceData {
        val newEntranceData = EntranceData()
        newEntranceData.lowestRank = this.lowestRank
        newEntranceData.groupType = this.groupType
        newEntranceData.tabs = this.tabs
        newEntranceData.items =
            this.items.map {
                it.copy()
            }.toMutableList()
        return newEntranceData
    }

    /**
     * 优化1-10临时榜的露出
     */
    fun optimizeRealtimeTopAnim() {
        if (!LivePopularityRankingPerceptionImprovementSetting.realtimeTopAnimOpt()) {
            return
        }
        // Example: if the stored rank for this type was 15, or nothing was stored and -1 is read,
        // and the item now reports 7, its animation is rewritten; if the stored rank was 3,
        // nothing changes. Every item's current rank is stored, so the next call compares against
        // it.
        items.forEachIndexed { index, item ->
            val lastRank = RankDataHolder.realTimeRankByType[item.key.rankTypeInfo.type, -1]
            if (item.realTimeRank in 1..10 && (lastRank <= 0 || lastRank > 10)) {
                item.animationInfo?.let {
                    it.duration = 5
                    it.type = RankAnimationType.SIX.type
                    it.contentText = Text().apply {
                        defaultPattern = "Top 10 LIVE now"
                        key = "ttlive_popLIVESearchSpotlight_popNumBubble_text"
                    }
                }
            }
            RankDataHolder.realTimeRankByType.put(item.key.rankTypeInfo.type, item.realTimeRank)
        }
    }

    // 用统一入口接口返回的分组重建入口数据
    fun updateFromEntranceGroups(entranceGroups: List<RankEntranceV3Response.EntranceGroup>) {
        Logger.log("Ranking Entrance Unification", "updateFromAPIQueryForUnifiedEntrance")
        // Resetting first makes each call replace the previous data rather than append to it.
        lowestRank = Long.MAX_VALUE
        groupType = RankGroupType.COMBINED
        items.clear()
        tabs.clear()
        entranceGroups.forEach { group ->
            group.data?.entrances?.forEach { entrance ->
                RankDataHolder.recordOwnerRank(
                    entrance.rankType,
                    entrance.ownerRankIdx,
                    false
                )
                // convert to RankGroupType
                val groupType =
                    RankGroupType.fromGroupType(RankTypeConverter.convert(entrance.rankType, 0).group_type)
                // The item's group type comes from the converter's group_type for its rank type,
                // not from the groupType field, which is set to COMBINED.
                items.add(RankEntranceItem(entrance, groupType))
                // The placeholder is skipped if any tab list added earlier in this call already
                // holds an extra-tab entry.
                if (entrance.rankType == RankTypeV2.EXTRA_TAB.type) {
                    // 还没有该榜单类型的tab时，单独补一个
                    if (tabs.filter { it.isNotEmpty() }.none { tabList ->
                            tabList.any { tabInfo ->
                                tabInfo.rankType == RankTypeV2.EXTRA_TAB.type
                            }
                        }) {
                        tabs.add(
                            mutableListOf(
                                RankTabInfo().apply { rankType = RankTypeV2.EXTRA_TAB.type }
                            )
                        )
                    }
                }
            }
            // Appended after the group's entrances, so tab lists follow group order.
            group.data?.tabs?.let {
                tabs.add(it)
            }
        }
        Logger.log(
            "Ranking Entrance Unification",
            "Before update affiliated info: ${items.size}"
        )
        updateRankingEntranceInfoForCompetitiveRanking()
        Logger.log(
            "Ranking Entrance Unification",
            "After update affiliated info: ${items.size}"
        )
    }

    /**
     * 竞争氛围配置命中时，在入口后追加一个以副文案为主文案的入口
     */
    fun updateRankingEntranceInfoForCompetitiveRanking() {
        Logger.log("Ranking Entrance Unification", "updateRankingEntranceInfoForCompetitiveRanking")
        Logger.log(
            "Ranking Entrance Unification",
            "competitive setting: ${LiveRankingCompetitiveAtmosphereSetting.value}"
        )
        if (!LiveRankingCompetitiveAtmosphereSetting.value) {
            return
        }
        // Counts the copies already inserted for the current config, so that snapshot indexes map
        // onto the growing list.
        var positionOffset = 0
        LiveRankingCompetitiveAtmosphereConfig.value.rankingCompetitiveAtmosphereConfigList.forEach { config ->
            positionOffset = 0
            // A snapshot is iterated because items grows inside the loop. Example: for [A, B, C]
            // with A and C qualifying, A (index 0) gets its copy at 1 and the offset becomes 1. C
            // (index 2) then gets its copy at 2+1+1 = 4, giving [A, A', B, C, C']. The snapshot is
            // retaken for each config, so later configs also see earlier copies.
            items.toList().forEachIndexed { index, item ->
                Logger.log(
                    "Ranking Entrance Unification",
                    "check - ${config.rankingEntranceScoreInfoOpt} - ${config.rankType} - ${item.key.rankTypeInfo.type} - ${item.ownRank} - ${config.rankingEntranceScoreInfoThreshold}"
                )
                if (config.rankingEntranceScoreInfoOpt &&
                    config.rankType == item.key.rankTypeInfo.type
                ) {
                    // With a threshold of 10, ranks 1 to 10 pass; 0, which means not ranked,
                    // fails.
                    if (item.ownRank > 0 && item.ownRank <= config.rankingEntranceScoreInfoThreshold) {
                        Logger.log("Ranking Entrance Unification", "check pass")
                        if (item.subContent != null) {
                            val addEntranceItem = item.copy()
                            val originSubContent = addEntranceItem.subContent
                            addEntranceItem.defaultContent = originSubContent
                            addEntranceItem.subContent = null
                            addEntranceItem.checkPassed = true
                            addEntranceItem.activeUpdate =
                                (config.rankingEntranceActiveUpdateOpt && item.ownRank > 0 && item.ownRank <= config.rankingEntranceActiveUpdateThreshold)
                            addEntranceItem.animationInfo?.let {
                                it.type = RankAnimationType.DEFAULT.type
                            }

                            try {
                                // The copy shares the subContent Text, so reformatting this first
                                // piece also changes the text shown by the original item. If
                                // parsing or formatting throws, the exception is caught and the
                                // copy is still inserted.
                                originSubContent?.pieces?.getOrNull(0)?.let { piece ->
                                    val number = CastLongProtector.parseLong(piece.stringValue)
                                    RankDataHolder.parsedRankByType.put(
                                        addEntranceItem.key.rankTypeInfo.type,
                                        number
                                    )
                                    piece.stringValue = number.formatCountLower()
                                }
                            } catch (e: Exception) {
                            }

                            ListProtector.add(items, index + positionOffset + 1, addEntranceItem)
                            positionOffset++
                            Logger.log(
                                "Ranking Entrance Unification",
                                "add success"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * position is not compared, and items are compared through RankEntranceItem.equals, which
     * looks only at displayed fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is EntranceData) return false
        return this.lowestRank == other.lowestRank &&
            this.groupType == other.groupType &&
            this.items == other.items &&
            this.tabs == other.tabs
    }
}
