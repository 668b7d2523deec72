/*
 * Builds the displayed entries for each ranking group under the DEFAULT rule set. Among items
 * whose checkPassed is false, every non-mandatory type gets a configured weight, and the two
 * heaviest valid weights choose the entries. When no valid weight exists, it falls back to
 * bucketing items by rank type. It then caps the entries of one rank type at a setting limit and
 * places each checkPassed item directly after the entry of the same type. resultGroups is rebuilt
 * on every call with one output group per input group.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.rank.LiveMusicSpotlightSetting
import com.bytedance.android.livesdk.rank.api.LiveRankingEntranceLoopRuleConfig
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 默认榜单规则处理器（常规榜单）
 */
internal class DefaultRankingEntranceLoopProcessor() :
    RankingEntranceLoopProcessor {

    /**
     * Every config lookup and applyGroupBase receives this value, so the mandatory list, the
     * weights and the group base all come from the DEFAULT rules.
     */
    private val processorType = ProcessorType.DEFAULT

    /**
     * 应用轮播规则处理榜单分组数据
     *
     * @param groups 原始榜单入口分组数据列表（输入数据）
     * @param resultGroups 处理后的轮播入口分组结果列表（输出参数）
     *
     * 实现类需要：
     * 1. 清空 resultGroups
     * 2. 对每个 group 调用对应的规则方法处理
     * 3. 将处理结果添加到 resultGroups
     *
     * @see UnifiedRankingEntranceLoopProcessor
     */
    override fun applyLoopRule(
        groups: List<EntranceData>,
        resultGroups: MutableList<EntranceData>
    ) {
        Logger20.log(
            "Ranking Entrance Unification",
            "DefaultRankingEntranceLoopProcessor#getRankEntranceGroupDataByApplyingLoopRule"
        )
        // Clearing first means resultGroups ends up with exactly one group per input group, in
        // input order, and earlier results do not pile up.
        resultGroups.clear()
        groups.forEach { group ->
            Logger20.log("Ranking Entrance Unification", "sortRevenueRanking")

            Logger20.log("Ranking Entrance Unification", "getRankingWeightList")
            val mandatoryRankingTypes =
                LiveRankingEntranceLoopRuleConfig.getMandatoryRankingTypeList(
                    processorType
                )
            val rankingWeightList = ArrayList<Pair<Int, Int>>()
            group.items.forEach { item ->
                Logger20.log("Ranking Entrance Unification", "rankEntranceData - ${item.label.toLogString("")}")
                // Only items with checkPassed false compete for a slot; items with checkPassed
                // true are attached after the chosen entries in the last step.
                if (!item.checkPassed) {
                    val type = item.key.rankType.type
                    val isMandatory = mandatoryRankingTypes.contains(type)
                    // Mandatory types are kept out of rankingWeightList, so the weighted path
                    // below never picks them.
                    if (!isMandatory) {
                        // 强制展示榜单不参与加权
                        val weight = LiveRankingEntranceLoopRuleConfig.getRankingWeight(
                            processorType,
                            type,
                            item.ownRank
                        )
                        // Invalid weights are dropped. If every weight is dropped, targetSize
                        // becomes 0 and the fallback bucketing path runs instead.
                        if (LiveRankingEntranceLoopRuleConfig.checkIfRankingWeightIsValid(weight)) {
                            rankingWeightList.add(Pair(type, weight))
                        }
                    }
                }
            }
            // sortByDescending is stable, so equal weights keep item order. For example,
            // (A,5),(B,9),(C,9) becomes B, C, A.
            if (rankingWeightList.size > 1) {
                rankingWeightList.sortByDescending {
                    it.second
                }
            }
            val maxAppearanceCount = 2
            // targetSize is min(list size, 2). Three weights give 2, one weight gives 1, and none
            // gives 0.
            val targetSize = if (rankingWeightList.size < maxAppearanceCount) {
                rankingWeightList.size
            } else {
                maxAppearanceCount
            }

            val resetGroup = group.copy().apply {
                items.clear()
            }
            // resetGroup starts with no items and takes its base fields from applyGroupBase before
            // any entry is added.
            RankingEntranceUtils.applyGroupBase(processorType, group, resetGroup)
            // Fallback path: only items of the five listed types are kept, ordered common, then
            // game, then interaction. Each bucket keeps the source order, and items of any other
            // type are dropped.
            if (targetSize <= 0) {
                Logger20.log("Ranking Entrance Unification", "handleRevenueRankingWithoutWeight")
                val commonRankTypeList: MutableList<RankingEntranceItem> = ArrayList()
                val interactionRankTypeList: MutableList<RankingEntranceItem> = ArrayList()
                val gameRankTypeList: MutableList<RankingEntranceItem> = ArrayList()
                group.items.forEach { item ->
                    if (!item.checkPassed) {
                        when (item.key.rankType) {
                            RankTypeV2.LIZ -> {
                                commonRankTypeList.add(item)
                            }

                            RankTypeV2.LIZIZ -> {
                                commonRankTypeList.add(item)
                            }

                            RankTypeV2.LJIIL -> {
                                commonRankTypeList.add(item)
                            }

                            RankTypeV2.LJIL -> {
                                interactionRankTypeList.add(item)
                            }

                            RankTypeV2.LJIJJLI -> {
                                gameRankTypeList.add(item)
                            }

                            else -> Unit
                        }
                    }
                }
                resetGroup.items.addAll(commonRankTypeList)
                resetGroup.items.addAll(gameRankTypeList)
                resetGroup.items.addAll(interactionRankTypeList)
            } else {
                Logger20.log("Ranking Entrance Unification", "handleRevenueRankingWithWeight")
                rankingWeightList.forEachIndexed { index, pair ->
                    if (index + 1 <= targetSize) {
                        // Only the first unchecked item of the chosen type is taken, so several
                        // items sharing one type yield one entry here.
                        val find = group.items.firstOrNull {
                            !it.checkPassed && it.key.rankType.type == pair.first
                        }
                        if (find != null) {
                            resetGroup.items.add(find)
                            Logger20.log("Ranking Entrance Unification", "add to target - ${find.label.toLogString("")}")
                        }
                    }
                }
            }
            // Entries of this type are capped at the setting's limit. A negative limit means no
            // cap, and 0 removes them all. With a limit of 1 and three such entries, only the
            // first is kept.
            if (resetGroup.items.any {
                    it.key.rankType.type == RankTypeV2.LJJIIJZLJL.type
                }
            ) {
                val avalibleSize = LiveMusicSpotlightSetting.availableRankingsUpperLimit()
                if (avalibleSize >= 0) {
                    // 该类型榜单项只保留不超过上限的数量
                    var matchedCount = 0
                    resetGroup.items.removeAll { item ->
                        if (item.key.rankType.type == RankTypeV2.LJJIIJZLJL.type) {
                            matchedCount++
                            matchedCount > avalibleSize
                        } else {
                            false
                        }
                    }
                }
            }

            Logger20.log("Ranking Entrance Unification", "handleAffiliatedInfo")
            // Walking backwards means that inserting at i + 1 never shifts the indexes still to be
            // visited. Each entry receives at most one checkPassed item: the first one in
            // group.items with the same type, placed right after it.
            for (i in resetGroup.items.size - 1 downTo 0) {
                val rankEntranceData = ListProtector.get(resetGroup.items, i)
                for (affiliated in group.items) {
                    if (affiliated.checkPassed && rankEntranceData.key.rankType.type == affiliated.key.rankType.type) {
                        Logger20.log("Ranking Entrance Unification", "add to target - ${affiliated.label.toLogString("")}")
                        ListProtector.add(resetGroup.items, i + 1, affiliated)
                        break
                    }
                }
            }
            // The output group is added even when it holds no items.
            resultGroups.add(resetGroup)
        }
    }
}
