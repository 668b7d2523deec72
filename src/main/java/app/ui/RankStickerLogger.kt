/*
 * Builds and sends analytics events for rank stickers: when a sticker is shown or removed, when
 * the set page is shown or its tab switches, when the set or switch popup is shown or clicked, and
 * when a rank type is set successfully. Each report method follows the same steps. It creates a
 * builder from LiveEventFactory with one of the event-name constants, copies the data-channel logs
 * onto it, adds its own fields, and then calls eventLogger to send it. Rank details come from the
 * sticker model stored in the DataChannel under the class key for the given RankTypeV2.
 * addRankParams, used by show and remove, merges the map from buildRankParams. addRankTypeParams,
 * used by set show, set success and set popup click, writes a shorter rank summary. The five
 * mutable remove-type fields are read by reportRemove and are not assigned in this object.
 */
package app.ui

import com.bytedance.android.live.rank.impl.sticker.classrank.ClassRankStickerModel
import com.bytedance.android.live.rank.impl.sticker.daily.DailyRankStickerModelChannel
import com.bytedance.android.live.rank.impl.sticker.game.GameDailyRankStickerModel
import com.bytedance.android.live.rank.impl.sticker.hourly.HourlyRankStickerModelChannel
import com.bytedance.android.live.rank.impl.sticker.team.TeamRankStickerModelChannel
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.math.abs

object RankStickerLogger {

    /**
     * Event names passed to LiveEventFactory.createEvent. The popup-click name is used by both
     * reportSetPopupClick and reportSwitchPopupClick.
     */
    private const val LIVE_SDK_RANK_STICKER_REMOVE = "livesdk_rank_sticker_remove"

    private const val LIVE_SDK_RANK_STICKER_SHOW = "livesdk_rank_sticker_show"

    private const val LIVE_SDK_RANK_STICKER_SET_SHOW = "livesdk_rank_sticker_set_show"

    private const val LIVE_SDK_RANK_STICKER_SET_POPUP_SHOW = "livesdk_rank_sticker_set_popup_show"

    private const val LIVE_SDK_RANK_STICKER_SET_POPUP_CLICK = "livesdk_rank_sticker_set_popup_click"

    private const val LIVE_SDK_RANK_STICKER_SET_SWITCH_TAB = "livesdk_rank_sticker_set_switch_tab"

    private const val LIVE_SDK_RANK_STICKER_SET_SUCCESS = "livesdk_rank_sticker_set_success"

    /**
     * Remove type for the daily sticker. reportRemove writes it as remove_type and matches it
     * against "active", "timing" and "passive" to choose end_time_diff. The empty default falls
     * into the else branch, which reports the raw time difference.
     */
    @JvmField
    var dailyRemoveType  = ""


    /**
     * Remove type for GAME_DAILY stickers, used by reportRemove in the same way as
     * dailyRemoveType.
     */
    @JvmField
    var gameRemoveType = ""

    /**
     * Remove type for TEAM stickers. reportRemove only writes it as remove_type and never uses it
     * to adjust end_time_diff.
     */
    @JvmField
    var teamRemoveType = ""


    /**
     * Remove type for HOURLY stickers, used by reportRemove in the same way as dailyRemoveType.
     */
    @JvmField
    var hourlyRemoveType = ""

    /**
     * Remove type for CLASS_RANK stickers, used by reportRemove in the same way as
     * dailyRemoveType.
     */
    @JvmField
    var classRemoveType = ""

    /**
     * Looks up the stored sticker model for rankType in the channel and, when one exists, merges
     * the buildRankParams map into the builder. The rankStickerModel argument is optional; when it
     * is non-null, buildRankParams prefers it for settle info, display rank and extra params. A
     * null or unlisted rankType adds no rank fields, but live_type is written in every case.
     */
    @JvmStatic
    fun addRankParams(
        x: EventLogBuilder,
        channel: DataChannel,
        rankType: RankTypeV2?,
        rankStickerModel: RankStickerModel?
    ) {
        // Shared by the daily, hourly, game and class branches. Each branch casts the channel
        // value to a nullable RankStickerModel, so a missing entry gives null and that branch adds
        // nothing.
        var normalRankModel: RankStickerModel?
        if (rankType == RankTypeV2.DAILY) {
            normalRankModel = channel.get(DailyRankStickerModelChannel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                x.putAllParams(
                    buildRankParams(
                        rankType,
                        rankStickerModel,
                        normalRankModel
                    )
                )
            }
        } else if (rankType == RankTypeV2.TEAM) {
            // The team branch reads a RankSettleInfo and passes it to buildRankParams as the
            // stored model.
            val normalRankModel2 = channel.get(TeamRankStickerModelChannel::class.java) as RankSettleInfo?
            if (normalRankModel2 != null) {
                val currentTime = TimeUtils5.currentTime()
                x.putValue(if (normalRankModel2.currentScore <= currentTime && currentTime < normalRankModel2.currentRank) 1 else 0, "is_bonus_time")
                // is_daily_onrank is 1 only for rank 1 through 99. For example, rank 0 or rank 100
                // gives 0.
                x.putValue(if (1 <= normalRankModel2.rank && normalRankModel2.rank < 100) 1 else 0, "is_daily_onrank")
                x.putAllParams(
                    buildRankParams(
                        rankType,
                        rankStickerModel,
                        normalRankModel2
                    )
                )
            }
        } else if (rankType == RankTypeV2.HOURLY) {
            normalRankModel = channel.get(HourlyRankStickerModelChannel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                x.putAllParams(
                    buildRankParams(
                        rankType,
                        rankStickerModel,
                        normalRankModel
                    )
                )
            }
        } else if (rankType == RankTypeV2.GAME_DAILY) {
            normalRankModel = channel.get(GameDailyRankStickerModel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                x.putAllParams(
                    buildRankParams(
                        rankType,
                        rankStickerModel,
                        normalRankModel
                    )
                )
            }
        } else if (rankType == RankTypeV2.CLASS_RANK) {
            normalRankModel = channel.get(ClassRankStickerModel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                // Display values come from the passed model when it is present, otherwise from the
                // stored one. A null result falls back to class type 0 and star 0L in the two puts
                // below.
                val rankDisplayValue = RankStickerUtils.resolveDisplayValue(
                    rankStickerModel ?: normalRankModel
                )
                x.putAllParams(buildRankParams(rankType, rankStickerModel, normalRankModel))
                val settings = EventReporter21
                // The league level name is looked up by class type, and the literal "unknow" is
                // written when the lookup returns null.
                x.putValue(
                    settings.leagueLevelName(rankDisplayValue?.classType ?: 0) ?: "unknow",
                    "anchor_ranking_league_level"
                )
                x.putValue(rankDisplayValue?.classStar ?: 0L, "anchor_ranking_league_star")
            }
        }
        // Written after every branch, including when rankType matches none of them or the stored
        // model is missing.
        x.putValue(getStreamTypeName(channel), "live_type")
    }

    /**
     * Returns a new mutable string map of rank fields. rankStickerModel2 is the stored model and
     * always supplies rank_type and the end time. rankStickerModel, when non-null, takes
     * precedence for settle info, display rank and extra params.
     */
    @JvmStatic
    fun buildRankParams(
        rankType: RankTypeV2?,
        rankStickerModel: RankStickerModel?,
        rankStickerModel2: RankStickerModel
    ): Map<String, String> {
        val settle = (rankStickerModel ?: rankStickerModel2).settleInfo
        // 1 only when settle info exists and its settleScene equals 2. Missing settle info, or any
        // other scene, gives 0.
        val isFinalResult = if (settle != null && settle.settleScene == 2) 1 else 0

        // 是否可取最终结算排名
        val isEscortForClassRank: Boolean = (rankType == RankTypeV2.CLASS_RANK && StickerSettings2.classModeCount > 0)
        val needFinalRank: Boolean = isEscortForClassRank ||
            (rankType != RankTypeV2.TEAM /* 团队排名 */ && StickerSettings2.enabled)

        return mutableMapOf<String, String>().apply {
            val rankInfo = rankStickerModel2.rankInfo
            put("rank_type", rankInfo.rankName ?: "")
            val endTime = rankStickerModel2.endTime
            val currentTime = TimeUtils5.currentTime()
            // A final result reports 0. Otherwise the value is endTime minus the current time: for
            // example, endTime 1000 and now 940 give "60". The value becomes negative once endTime
            // has passed.
            val diff = if (isFinalResult > 0) 0L else endTime - currentTime
            val diffStr = diff.toString()
            put("end_time_diff", diffStr)

            // Without the final-rank path, the fields come only from the stored model: its rank,
            // comparison rank name and score difference. The passed model's display rank is
            // ignored here.
            if (!needFinalRank) {
                var finalRank = rankStickerModel2.rank
                // Ranks outside 1..99 are reported as "0". For example, 150 becomes "0" and 42
                // stays "42".
                if (finalRank < 1 || finalRank >= 100) {
                    finalRank = 0L
                }
                val finalRankStr = finalRank.toString()
                put("anchor_rank", finalRankStr)
                val comparisonRankName = rankStickerModel2.comparisonRankName
                put("comparison_rank", comparisonRankName ?: "")
                val scoreDiff = rankStickerModel2.scoreDiff
                val scoreDiffStr = scoreDiff.toString()
                put("score_diff", scoreDiffStr)
            } else {
                // The passed model's displayRank wins over the stored rank, then the same 1..99
                // clamp applies. This path writes is_final_result instead of comparison_rank and
                // score_diff.
                val currentRank = rankStickerModel?.displayRank ?: rankStickerModel2.rank
                var finalRank = currentRank
                if (finalRank < 1 || finalRank >= 100) {
                    finalRank = 0L
                }
                val finalRankStr = finalRank.toString()
                put("anchor_rank", finalRankStr)
                val isFinalResult = isFinalResult.toString()
                put("is_final_result", isFinalResult)
            }

            // Extra params are copied last, so any key they share with the fields above, such as
            // anchor_rank, replaces the earlier value. A null or empty map adds nothing.
            val extra = (rankStickerModel ?: rankStickerModel2).extraParams
            if (extra != null && extra.isEmpty() == false) {
                putAll(extra)
            }
        }
    }

    /**
     * Writes a rank summary from the stored model for rankType only, with no override model. The
     * summary is the rank name, is_daily_onrank, and the same clamped rank under both
     * rank_in_daily and anchor_rank. The channel may be null; then no rank fields are written and
     * live_type is put as null.
     */
    @JvmStatic
    fun addRankTypeParams(
        x: EventLogBuilder,
        channel: DataChannel?,
        rankType: RankTypeV2?
    ) {
        if (rankType == RankTypeV2.DAILY) {
            val normalRankModel = channel?.get(DailyRankStickerModelChannel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                x.putValue(normalRankModel.rankInfo.rankName, "rank_type")
                x.putValue(if (1 <= normalRankModel.rank && normalRankModel.rank < 100) 1 else 0, "is_daily_onrank")
                // Ranks outside 1..99 become 0L. For example, rank 0 gives 0 and rank 7 gives 7.
                // The same value is written to both rank_in_daily and anchor_rank.
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "rank_in_daily")
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "anchor_rank")
            }
            // live_type is written in every branch, including the final else for null or other
            // rank types. The value is null when there is no channel.
            x.putValue(if (channel == null) null else getStreamTypeName(channel), "live_type")
        } else if (rankType == RankTypeV2.TEAM) {
            // The team summary reads a RankSettleInfo instead of a RankStickerModel and otherwise
            // adds the same rank fields as the other types.
            val normalRankModel = channel?.get(TeamRankStickerModelChannel::class.java) as RankSettleInfo?
            if (normalRankModel != null) {
                x.putValue(normalRankModel.rankInfo.rankName, "rank_type")
                val currentTime = TimeUtils5.currentTime()
                x.putValue(if (normalRankModel.currentScore <= currentTime && currentTime < normalRankModel.currentRank) 1 else 0, "is_bonus_time")
                x.putValue(if (1 <= normalRankModel.rank && normalRankModel.rank < 100) 1 else 0, "is_daily_onrank")
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "rank_in_daily")
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "anchor_rank")
            }
            x.putValue(if (channel == null) null else getStreamTypeName(channel), "live_type")
        } else if (rankType == RankTypeV2.HOURLY) {
            val normalRankModel = channel?.get(HourlyRankStickerModelChannel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                x.putValue(normalRankModel.rankInfo.rankName, "rank_type")
                x.putValue(if (1 <= normalRankModel.rank && normalRankModel.rank < 100) 1 else 0, "is_daily_onrank")
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "rank_in_daily")
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "anchor_rank")
            }
            x.putValue(if (channel == null) null else getStreamTypeName(channel), "live_type")
        } else if (rankType == RankTypeV2.GAME_DAILY) {
            val normalRankModel = channel?.get(GameDailyRankStickerModel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                x.putValue(normalRankModel.rankInfo.rankName, "rank_type")
                x.putValue(
                    if (1 <= normalRankModel.rank && normalRankModel.rank < 100) {
                        1
                    } else {
                        0
                    },
                    "is_daily_onrank"
                )
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "rank_in_daily")
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "anchor_rank")
            }
            x.putValue(if (channel == null) null else getStreamTypeName(channel), "live_type")
        } else if (rankType == RankTypeV2.CLASS_RANK) {
            val normalRankModel = channel?.get(ClassRankStickerModel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                x.putValue(normalRankModel.rankInfo.rankName, "rank_type")
                x.putValue(
                    if (1 <= normalRankModel.rank && normalRankModel.rank < 100) {
                        1
                    } else {
                        0
                    },
                    "is_daily_onrank"
                )
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "rank_in_daily")
                x.putValue(if (1 > normalRankModel.rank || normalRankModel.rank >= 100) 0L else normalRankModel.rank, "anchor_rank")
            }
            x.putValue(if (channel == null) null else getStreamTypeName(channel), "live_type")
        } else {
            x.putValue(if (channel == null) null else getStreamTypeName(channel), "live_type")
        }
    }

    /**
     *  日志：排名设置弹窗点击
     */
    @JvmStatic
    fun reportSetPopupClick(
        dataChannel: DataChannel,
        fromRankType: RankTypeV2,
        toRankType: RankTypeV2,
        clickArea: String
    ) {
        // The rank summary describes the stored model of toRankType, the tab being chosen, not
        // fromRankType. Both type names and the click area are added after it.
        val builder = LiveEventFactory.createEvent(
            LIVE_SDK_RANK_STICKER_SET_POPUP_CLICK
        )
        builder.setDataChannelLogs(dataChannel)

        addRankTypeParams(
            x = builder,
            channel = dataChannel,
            rankType = toRankType
        )

        builder.putValue(fromRankType.rankName, "from_rank_type")
        builder.putValue(toRankType.rankName, "to_rank_type")
        builder.putValue(clickArea, "click_area")
        builder.eventLogger()
    }


    /**
    排名卡片消失
     */
    @JvmStatic
    fun reportRemove(
        dataChannel: DataChannel,
        rankType: RankTypeV2,
        showType: String,
        rankStickerModel: RankStickerModel?
    ) {

        // Removal is logged only for the anchor. For other users the method returns before any
        // builder is created, so no event is sent.
        if (!isAnchor(dataChannel)) {
            return
        }

        // settleScene 1 and settleScene 2 both force end_time_diff to 0 below. A null model or
        // missing settle info leaves both flags false.
        val isClosestSwitch = rankStickerModel?.settleInfo?.settleScene == 1
        val finalResult = rankStickerModel?.settleInfo?.settleScene == 2


        val eventLogBuilder = LiveEventFactory.createEvent(
            LIVE_SDK_RANK_STICKER_REMOVE
        )
        eventLogBuilder.setDataChannelLogs(dataChannel)

        // addRankParams already writes end_time_diff through buildRankParams. For daily, hourly,
        // game and class types, the branch below writes end_time_diff again, computed from the
        // stored model.
        addRankParams(
            x = eventLogBuilder,
            channel = dataChannel,
            rankType = rankType,
            rankStickerModel = rankStickerModel
        )

        eventLogBuilder.putValue(
            if (isAnchor(dataChannel)) "anchor" else "user",
            "user_type"
        )
        // The current user's id is converted to a string before it is stored.
        eventLogBuilder.putValue(
            UserService.getInstance().user().getCurrentUserId().toString(),
            "user_id"
        )

        // For daily, end_time_diff is the stored model's endTime minus the current time, or 0 when
        // the sticker was settled. remove_type is written even when no stored model exists.
        if (rankType == RankTypeV2.DAILY) {
            val normalRankModel =
                dataChannel.get(DailyRankStickerModelChannel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                val dismissTime = normalRankModel.endTime
                val currentTime = TimeUtils5.currentTime()

                val endTimeDiff = dismissTime - currentTime
                eventLogBuilder.putValue(
                    if (isClosestSwitch || finalResult) 0L else {
                        when (dailyRemoveType) {
                            "active" -> endTimeDiff
                            "timing" -> endTimeDiff
                            "passive" -> {
                                // For a passive removal, the difference is kept only if it differs
                                // from previousEndTime by at least 5. For example, diff 30 with
                                // previousEndTime 28 gives 0, while previousEndTime 20 gives 30.
                                // Active, timing and any other value, including the empty default,
                                // keep the raw difference.
                                if (abs(endTimeDiff - normalRankModel.previousEndTime) >= 5) {
                                    endTimeDiff
                                } else {
                                    0L
                                }
                            }
                            else -> endTimeDiff
                        }
                    },
                    "end_time_diff"
                )
            }
            eventLogBuilder.putValue(dailyRemoveType, "remove_type")

        } else if (rankType == RankTypeV2.TEAM) {
            // The team type adds only remove_type here; its end_time_diff comes from addRankParams
            // unchanged.
            eventLogBuilder.putValue(teamRemoveType, "remove_type")
        } else if (rankType == RankTypeV2.HOURLY) {
            // Hourly uses the same settle, passive and fallback rules as daily, keyed by
            // hourlyRemoveType.
            val normalRankModel =
                dataChannel.get(HourlyRankStickerModelChannel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                val dismissTime = normalRankModel.endTime
                val currentTime = TimeUtils5.currentTime()

                val endTimeDiff = dismissTime - currentTime
                eventLogBuilder.putValue(
                    if (isClosestSwitch || finalResult) 0L else {
                        when (hourlyRemoveType) {
                            "active" -> endTimeDiff
                            "timing" -> endTimeDiff
                            "passive" -> {
                                if (abs(endTimeDiff - normalRankModel.previousEndTime) >= 5) {
                                    endTimeDiff
                                } else {
                                    0L
                                }
                            }
                            else -> endTimeDiff
                        }
                    },
                    "end_time_diff"
                )
            }
            eventLogBuilder.putValue(hourlyRemoveType, "remove_type")
        } else if (rankType == RankTypeV2.GAME_DAILY) {
            // Game writes remove_type before looking up the stored model, so remove_type is
            // present even when the model is absent. The end_time_diff rules match daily, keyed by
            // gameRemoveType.
            eventLogBuilder.putValue(gameRemoveType, "remove_type")
            val normalRankModel =
                dataChannel.get(GameDailyRankStickerModel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                val dismissTime = normalRankModel.endTime
                val currentTime = TimeUtils5.currentTime()

                val endTimeDiff = dismissTime - currentTime
                eventLogBuilder.putValue(
                    if (isClosestSwitch || finalResult) 0L else {
                        when (gameRemoveType) {
                            "active" -> endTimeDiff
                            "timing" -> endTimeDiff
                            "passive" -> {
                                if (abs(endTimeDiff - normalRankModel.previousEndTime) >= 5) {
                                    endTimeDiff
                                } else {
                                    0L
                                }
                            }
                            else -> endTimeDiff
                        }
                    },
                    "end_time_diff"
                )
            }
        } else if (rankType == RankTypeV2.CLASS_RANK) {
            // Class rank uses the same rules as daily, keyed by classRemoveType. remove_type is
            // written after the model lookup whether or not the model exists.
            val normalRankModel =
                dataChannel.get(ClassRankStickerModel::class.java) as RankStickerModel?
            if (normalRankModel != null) {
                val dismissTime = normalRankModel.endTime
                val currentTime = TimeUtils5.currentTime()

                val endTimeDiff = dismissTime - currentTime
                eventLogBuilder.putValue(
                    if (isClosestSwitch || finalResult) 0L else {
                        when (classRemoveType) {
                            "active" -> endTimeDiff
                            "timing" -> endTimeDiff
                            "passive" -> {
                                if (abs(endTimeDiff - normalRankModel.previousEndTime) >= 5) {
                                    endTimeDiff
                                } else {
                                    0L
                                }
                            }
                            else -> endTimeDiff
                        }
                    },
                    "end_time_diff"
                )
            }
            eventLogBuilder.putValue(classRemoveType, "remove_type")
        }

        // 展示类型
        eventLogBuilder.putValue(
            showType,
            "show_type"
        )

        // show_type is added for every rank type before the event is sent.
        eventLogBuilder.eventLogger()
    }

    /**
     * 日志：排名设置成功
     */
    @JvmStatic
    public fun reportSetSuccess(
        dataChannel: DataChannel,
        rankType: RankTypeV2,
        enterFrom: String,
        trackingModel: RankStickerEventTrackingModel,
    ) {
        // Reports a successful set: the rank summary for the chosen type, enter_from, is_auto_set
        // and, only for one entry point, the tip or tag id.
        val builder = LiveEventFactory.createEvent(
            LIVE_SDK_RANK_STICKER_SET_SUCCESS
        )
        builder.setDataChannelLogs(dataChannel)

        addRankTypeParams(
            x = builder,
            channel = dataChannel,
            rankType = rankType
        )

        builder.putValue(enterFrom, "enter_from")

        // The auto-set flag is read from a per-type cached value. Class rank reads it from
        // SettingsHolder instead of RankCacheKeys, and unlisted types count as not auto-set.
        val isAutoSet =
            if (rankType == RankTypeV2.DAILY) {
                RankCacheKeys.dailyAutoSet.value()
            } else if (rankType == RankTypeV2.TEAM) {
                RankCacheKeys.teamAutoSet.value()
            } else if (rankType == RankTypeV2.HOURLY) {
                RankCacheKeys.hourlyAutoSet.value()
            } else if (rankType == RankTypeV2.GAME_DAILY) {
                RankCacheKeys.gameAutoSet.value()
            } else if (rankType == RankTypeV2.CLASS_RANK) {
                SettingsHolder.classAutoSet.value()
            } else {
                false
            }

        builder.putValue(
            if (isAutoSet) 1 else 0, // 是否自动设置
            "is_auto_set"
        )

        // tip_or_tag_id is attached only when enterFrom is exactly "full_screen"; otherwise the
        // tracking model is not read.
        if (enterFrom == "full_screen") {
            builder.putValue(
                trackingModel.tipOrTagId,
                "tip_or_tag_id"
            )
        }

        builder.eventLogger()
    }

    /**
     *  日志：排名切换弹窗点击
     */
    @JvmStatic
    fun reportSwitchPopupClick(
        dataChannel: DataChannel,
        fromRankType: RankTypeV2,
        toRankType: RankTypeV2,
        clickArea: String,
        switchType: String,
    ) {
        // Sent under the same popup-click event name as reportSetPopupClick, but without a rank
        // summary or live_type. The added switch_type is the field that separates the two.
        val builder = LiveEventFactory.createEvent(
            LIVE_SDK_RANK_STICKER_SET_POPUP_CLICK
        )
        builder.setDataChannelLogs(dataChannel)

        builder.putValue(fromRankType.rankName, "from_rank_type")
        builder.putValue(toRankType.rankName, "to_rank_type")

        builder.putValue(clickArea, "click_area")
        builder.putValue(switchType, "switch_type")
        builder.eventLogger()
    }

    /**
     *  日志：排名设置弹窗展示
     */
    @JvmStatic
    fun reportSetPopupShow(
        dataChannel: DataChannel,
        fromRankType: RankTypeV2,
        toRankType: RankTypeV2,
        switchType: String
    ) {
        // Carries only the two type names and the switch type; addRankTypeParams is not called, so
        // there are no rank fields or live_type.
        val builder = LiveEventFactory.createEvent(
            LIVE_SDK_RANK_STICKER_SET_POPUP_SHOW
        )
        builder.setDataChannelLogs(dataChannel)

        builder.putValue(fromRankType.rankName, "from_rank_type")
        builder.putValue(toRankType.rankName, "to_rank_type")
        builder.putValue(switchType, "switch_type")

        builder.eventLogger()
    }

    /**
     *  日志：排名设置页展示
     */
    @JvmStatic
    fun reportSetShow(
        dataChannel: DataChannel,
        rankType: RankTypeV2,
        enterFrom: String,
        trackingModel: RankStickerEventTrackingModel,
    ) {
        val builder = LiveEventFactory.createEvent(
            LIVE_SDK_RANK_STICKER_SET_SHOW
        )
        builder.setDataChannelLogs(dataChannel)

        // The summary describes the rank type the set page opened on.
        addRankTypeParams(
            x = builder,
            channel = dataChannel,
            rankType = rankType
        )

        builder.putValue(enterFrom, "enter_from")

        // Same full_screen rule as reportSetSuccess: the tip or tag id is added only for that
        // exact entry point.
        if (enterFrom == "full_screen") {
            builder.putValue(
                trackingModel.tipOrTagId,
                "tip_or_tag_id"
            )
        }
        builder.eventLogger()
    }

    /**
     *  日志：排名设置页切换tab
     */
    @JvmStatic
    fun reportSwitchTab(
        dataChannel: DataChannel,
        fromRankType: RankTypeV2,
        toRankType: RankTypeV2,
        enterFrom: String
    ) {
        // Records only the tab change and its entry point, with no rank summary or live_type.
        val builder = LiveEventFactory.createEvent(
            LIVE_SDK_RANK_STICKER_SET_SWITCH_TAB
        )
        builder.setDataChannelLogs(dataChannel)

        builder.putValue(fromRankType.rankName, "from_rank_type")
        builder.putValue(toRankType.rankName, "to_rank_type")
        builder.putValue(enterFrom, "enter_from")
        builder.eventLogger()
    }

    /**
    排名卡片展示
     */
    @JvmStatic
    fun reportShow(
        dataChannel: DataChannel,
        rankType: RankTypeV2,
        showType: String,
        rankStickerModel: RankStickerModel?
    ) {
        // Unlike reportRemove, this event is sent for both anchors and viewers, and user_type
        // reflects isAnchor.
        val eventLogBuilder = LiveEventFactory.createEvent(
            LIVE_SDK_RANK_STICKER_SHOW
        )
        eventLogBuilder.setDataChannelLogs(dataChannel)
        eventLogBuilder.putValue(
            if (isAnchor(dataChannel)) {
                "anchor"
            } else {
                "user"
            },
            "user_type"
        )

        // Rank fields and live_type come from addRankParams below. Here end_time_diff is only the
        // buildRankParams value, with none of the remove-type adjustment used in reportRemove.
        eventLogBuilder.putValue(
            UserService.getInstance().user().getCurrentUserId().toString(),
            "user_id"
        )

        //--------排名信息--------
        addRankParams(
            x = eventLogBuilder,
            channel = dataChannel,
            rankType = rankType,
            rankStickerModel = rankStickerModel
        )

        // 展示类型
        eventLogBuilder.putValue(
            showType,
            "show_type"
        )

        // Sends the event after show_type has been added.
        eventLogBuilder.eventLogger()
    }


}
