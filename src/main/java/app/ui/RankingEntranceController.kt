/*
 * Holds the raw ranking groups and turns them into resultGroups. handleUpdateMessage merges
 * incoming rank updates into every group in place. updateLoopProcessor scans the groups to set the
 * game and e-commerce flags, picks the processor type from those flags and runs it on groups into
 * resultGroups. Both methods share the groups list, so updates take effect in the output only
 * after updateLoopProcessor is called again.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.RankUpdateMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 榜单入口控制器，负责维护榜单数据状态、处理 IM 消息更新和应用轮播规则。
 *
 * 主要功能：
 * - 处理榜单更新消息 IM
 * - 应用轮播规则处理榜单分组数据
 */
class RankingEntranceController(
    private val channel: DataChannel?,
    private val listener: RankingEntranceListener
) {
    /**
     * 榜单轮播规则处理器
     *
     * 可能是以下类型之一：
     * - [DefaultRankingEntranceLoopProcessor]：没有游戏/电商榜单时使用
     * - [UnifiedRankingEntranceLoopProcessor]：有游戏或电商榜单时使用
     *
     * @see [updateLoopProcessor]
     */
    private var loopProcessor: RankingEntranceLoopProcessor? = null

    // 是否有游戏榜单数据
    private var hasGameRank = false

    // 是否有电商榜单数据
    private var hasECommerce = false

    // 是否有游戏或电商榜单
    private var hasCombinedRank = false

    private val state = RankingEntranceState()
    private var sessionId: String = ""

    /**
     * 榜单入口信息原始分组数据。
     *
     * 榜单更新消息在 [handleUpdateMessage] 中补充到各分组。
     */
    private val groups: MutableList<EntranceData> = ArrayList()

    /**
     * 出参 - 应用轮播规则后的分组结果。
     */
    private val resultGroups: MutableList<EntranceData> = ArrayList()

    private val extraGroups: MutableList<EntranceData> = ArrayList()

    init {
        // sessionId stays empty when channel is null or the lookup returns null.
        sessionId = channel?.cd0(SessionIdChannel::class.java) ?: ""
    }

    /**
     * 处理榜单更新消息
     *
     * 遍历所有 group，将 message 中的更新项补充到对应 group 的 items 中，并刷新数据。
     *
     * @param message 榜单更新消息
     */
    fun handleUpdateMessage(message: RankUpdateMessage) {
        Logger20.log("Ranking Entrance Unification", "handleGeneralUpdateEntranceInfoIM")
        Logger20.log("Ranking Entrance Unification", "handleIMForUnifiedEntrance")
        // Every update in the message is applied to every group, so each group gets its own new
        // item for each updated rank type.
        groups.forEachIndexed { groupIndex, group ->
            val target: MutableList<RankingEntranceItem> = ArrayList()
            message.updates?.forEach {
                // Existing items of the same rank type are removed first, so a repeated update
                // replaces the old entry instead of adding a duplicate.
                ListUtils.removeIf(group.items) { entry -> entry.key.rankType.type == it.rankType }
                RankDataHolder.put(it.rankType, it.ownRank, false)

                val groupType = RankGroupType.resolve(
                    RankTypeConverter.convert(it.rankType, 0).group_type
                )
                target.add(RankingEntranceItem(it, groupType))
            }
            // New items are appended after all removals are done, and then the group's items and
            // state are refreshed.
            group.items.addAll(target)
            group.refreshItems()
            group.refreshState()
            // Tab info is appended on every message that carries it, so tabInfos grows with each
            // message.
            message.tabs?.let {
                group.tabInfos.add(it)
            }
        }
    }

    fun updateLoopProcessor() {
        // The flags are only ever set to true and never cleared, so a game or e-commerce type seen
        // once keeps counting on later calls.
        groups.forEach { group ->
            when (group.groupType) {
                RankGroupType.GAME_RANK -> {
                    this.hasGameRank = true
                }

                RankGroupType.E_COMMERCE -> {
                    this.hasECommerce = true
                }

                RankGroupType.COMBINED -> {
                    group.items.forEach { groupItem ->
                        when (RankGroupType.resolve(groupItem.key.rankType.group_type)) {
                            RankGroupType.GAME_RANK -> {
                                this.hasGameRank = true
                            }

                            RankGroupType.E_COMMERCE -> {
                                this.hasECommerce = true
                            }

                            else -> Unit
                        }
                    }
                }

                else -> Unit
            }
        }
        // On the first call hasCombinedRank is not updated. If game or e-commerce data exists, the
        // next call sets it to true, and the processor is built once more.
        var commonDataChanged = true
        if (loopProcessor != null) {
            val beforeHasCombinedRank = this.hasCombinedRank
            this.hasCombinedRank = (hasGameRank || hasECommerce)
            commonDataChanged = (beforeHasCombinedRank != this.hasCombinedRank)
        }
        if (this.loopProcessor == null || commonDataChanged) {
            // UnifiedRankingEntranceLoopProcessor is told whether game data is present. It is
            // chosen whenever either flag is set.
            this.loopProcessor = if (!hasGameRank && !hasECommerce) {
                DefaultRankingEntranceLoopProcessor()
            } else {
                UnifiedRankingEntranceLoopProcessor(hasGameRank)
            }
        }
        // The rule runs on every call, so resultGroups always reflects the current groups.
        this.loopProcessor?.applyLoopRule(groups, resultGroups)
    }
}
