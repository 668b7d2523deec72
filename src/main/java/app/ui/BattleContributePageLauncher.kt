/*
 * Builds the URL for the battle contribution list page and opens it as a hybrid panel. It closes
 * any popup held by the passed SparkContext and starts from the URL in
 * LiveBattleContributeListLynxUrlSetting. It then appends query parameters taken from the current
 * battle, the multi-host service, the layout mode, the current user and the room's data channel.
 * The finished URL is wrapped in a schema with a fixed panel size and handed to
 * IHybridContainerService. The new SparkContext is returned with a HybridPageListener attached, so
 * a later call can pass it back as dialog to be closed.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel
import com.bytedance.android.livesdk.livesetting.hybrid.LiveBattleContributeListLynxUrlSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchItemInRegionSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import org.json.JSONArray

object BattleContributePageLauncher {

    /**
     * The layout mode from LayoutModeConfig (1v1, team match, individual match or another
     * multi-guest layout) decides which parameters are added; redTeam true is always reported as
     * is_opponent 0, and the two card flags passed in are only defaults that later branches may
     * replace with data channel state.
     */
    @JvmStatic
    fun openContributePage(
        dialog: SparkContext?,
        context: Context?,
        redTeam: Boolean,
        targetUid: Long?,
        anchorIdStr: String,
        needFuzzification: Boolean,
        needShowTop2Card: Boolean,
        needShowTop3Card: Boolean,
        dataChannel: DataChannel?
    ): SparkContext {
        // These are mutable copies because the non-team, non-1v1 branch below reassigns them for
        // the red side.
        var realNeedShowTop2Card = needShowTop2Card
        var realNeedShowTop3Card = needShowTop3Card
        val url = LiveBattleContributeListLynxUrlSetting.getValue()
        // Closes the popup of the previously opened page first, so reopening from the same dialog
        // does not stack panels.
        dialog?.getSparkPopup()?.close()
        val isLandscape = if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) true else false
        LiveLogger.e("Landscape", "context is landscape = $isLandscape")

        val builder = Uri.parse(url).buildUpon()
        val room = dataChannel?.getRoom()
        val anchorId = room?.ownerUserId ?: 0L
        val userId = UserService.getInstance().user().currentUserId
        // Prefers the multi-host channel id when it is non-zero, otherwise falls back to the
        // current battle's roundStartTime, otherwise 0; for example a channelId of 0 and a
        // roundStartTime of 1234 gives channel_id=1234.
        builder.appendQueryParameter("channel_id", (LiveInteractServices.multiHostService.channelId.takeIf { LiveInteractServices.multiHostService.channelId != 0L } ?: LiveInteractServices.liveMatchService.currentBattle(false)?.roundStartTime ?: 0).toString())

        if (redTeam || LayoutModeConfig.isIndividualMatch()) {
            // Uses targetUid when given, else the room owner, and "0" when there is no room.
            builder.appendQueryParameter("anchor_id", if (targetUid == null) anchorId.toString() else targetUid.toString())
        } else {
            // For the non-red side outside individual matches, the anchor is the first user of the
            // first teamUsers entry passing the filter below; with no battle, no matching entry or
            // an empty user list the parameter is an empty string.
            val battleId = LiveInteractServices.liveMatchService.currentBattle(false)
            val battleUserInfo =
                battleId?.teamUsers?.firstOrNull { it.teamId != (LiveInteractServices.liveMatchService.currentBattle(false)?.roundDuration) }
            val archorUid = battleUserInfo?.userIds?.firstOrNull()
            builder.appendQueryParameter("anchor_id", if (battleUserInfo == null) {
                ""
            } else {
                archorUid?.toString() ?: ""
            })
        }
        // Falls back to -1 when the global audience-ranking scene switch has no value.
        builder.appendQueryParameter("audience_ranking_switch", (DataChannelGlobal.get(LiveAudRankSceneSwitch::class.java)?.toInt() ?: -1).toString())
        builder.appendQueryParameter("is_anchor", if (dataChannel.isAnchor()) "1" else "0")
        builder.appendQueryParameter("user_id", userId.toString())
        builder.appendQueryParameter("target_uid", targetUid?.toString() ?: "")
        builder.appendQueryParameter("battle_id", LiveInteractServices.liveMatchService.currentBattle(false)?.roundDuration2.toString())
        // Any state that isn't the PK phase is reported as punish.
        builder.appendQueryParameter("match_status", if (LiveInteractServices.liveMatchService.isPkPhase()) "pk_phase" else "punish")

        val enigmaInfo = UserService.getInstance().user().currentUser.enigmaInfo
        builder.appendQueryParameter("is_enigma", if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) "1" else "0")

        // Multi-guest layouts get team_id and is_multi=1, while 1v1 only gets is_opponent and
        // is_multi=0.
        if (LayoutModeConfig.isMatch1v1Active().not()) {
            val isTeamMatch = LayoutModeConfig.isTeamMatch()
            val teamId = if (isTeamMatch) {
                if (redTeam) 1L else 2L
            } else if (LayoutModeConfig.isIndividualMatch()) {
                // The team number is the 1-based position of targetUid among rivals, so a rival at
                // index 2 gives team 3; if targetUid is not found, indexOfFirst returns -1 and the
                // team is 0.
                LiveInteractServices.multiHostService.rivals.indexOfFirst { it.userId == targetUid }.toLong() + 1L
            } else {
                1L
            }
            // 红队uid
            if (isTeamMatch){
                val battleId = LiveInteractServices.liveMatchService.currentBattle(false)
                battleId?.teamUsers?.forEach {
                    // Team 1 is treated as red and every other team id feeds the blue list, with
                    // one parameter appended per teamUsers entry.
                    if (it.teamId == 1L) {
                        builder.appendQueryParameter("red_team_uid_list", it.userIds.joinToString(","))
                    } else {
                        builder.appendQueryParameter("blue_team_uid_list", it.userIds.joinToString(","))
                    }
                }
                val isOpponent = if (redTeam) "0" else "1"
                builder.appendQueryParameter("is_opponent", isOpponent)
            }
            builder.appendQueryParameter("team_id", teamId.toString())
            builder.appendQueryParameter("is_multi", "1")
        } else {
            val isOpponent = if (redTeam) "0" else "1"
            builder.appendQueryParameter("is_opponent", isOpponent)
            builder.appendQueryParameter("is_multi", "0")
        }
        builder.appendQueryParameter("anchor_id_str", anchorIdStr)
        builder.appendQueryParameter("battle_type", LayoutModeConfig.getBattleTypeNew().toString())
        builder.appendQueryParameter("sub_match_type", LiveInteractServices.liveMatchService.getSubMatchType())

        if (!LayoutModeConfig.isTeamMatch() && !LayoutModeConfig.isMatch1v1Active()) {
            // The caller's needFuzzification only applies to the non-red side; red always gets 0.
            builder.appendQueryParameter("need_fuzzification", if (needFuzzification && redTeam.not()) "1" else "0")
            if (LiveMatchTop2Top3CardSettings.getValue()) {
                if (redTeam) {
                    // For the red side the card flags come from whether the card effect channels
                    // are EFFECTING, replacing the caller's values; the other side keeps the
                    // caller's flags.
                    realNeedShowTop2Card = dataChannel?.get(BattleTop2CardEffectChannel::class.java) == CardEffectState.EFFECTING
                    realNeedShowTop3Card = dataChannel?.get(BattleTop3CardEffectChannel::class.java) == CardEffectState.EFFECTING
                }
                val using_card_types = JSONArray()
                // The list holds 7 for the top-2 card and 8 for the top-3 card, so both active
                // gives "[7,8]" and neither gives "[]".
                if (realNeedShowTop2Card) using_card_types.put(7)
                if (realNeedShowTop3Card) using_card_types.put(8)
                builder.appendQueryParameter("using_card_types", using_card_types.toString())
            }
        } else {
            // In team and 1v1 modes fuzzification ignores the caller's flag and is 1 only when the
            // smoke debuff is EFFECTING and the viewer is not on the red side.
            val isBeenChosen = if (dataChannel?.get(BattleSmokeDebuffChannel::class.java) == CardEffectState.EFFECTING && redTeam.not()) "1" else "0"
            builder.appendQueryParameter("need_fuzzification", isBeenChosen)
            if (LiveMatchTop2Top3CardSettings.getValue()) {
                // These shadow the outer variables; red reads the card effect channels, and the
                // other side reads the debuff channels instead.
                val realNeedShowTop2Card = if (redTeam) dataChannel?.get(BattleTop2CardEffectChannel::class.java) == CardEffectState.EFFECTING else dataChannel?.get(BattleTop2DebuffChannel::class.java) == CardEffectState.EFFECTING
                val realNeedShowTop3Card = if (redTeam) dataChannel?.get(BattleTop3CardEffectChannel::class.java) == CardEffectState.EFFECTING else dataChannel?.get(BattleTop3DebuffChannel::class.java) == CardEffectState.EFFECTING
                val using_card_types = JSONArray()
                if (realNeedShowTop2Card) using_card_types.put(7)
                if (realNeedShowTop3Card) using_card_types.put(8)
                builder.appendQueryParameter("using_card_types", using_card_types.toString())
            }
        }
        builder.appendQueryParameter("is_anchor_in_match_items_region", if (LiveMatchItemInRegionSetting.getValue()) "1" else "0")

        builder.appendQueryParameter("is_opponent", if (redTeam) "0" else "1")
        // The count and id list come from the same connectedUsers(true) snapshot, so
        // current_connection_cnts always matches the length of uid_list.
        val uidList = LiveInteractServices.multiHostService.connectedUsers(true)
        builder.appendQueryParameter("current_connection_cnts", uidList.size.toString())
        builder.appendQueryParameter("uid_list", uidList.joinToString(",") { it.userId.toString() })

        LiveLogger.i("addContributePageParams", builder.toString())

        // The panel has 8 dp corners, a 375 dp height and may grow to the full screen height.
        val schema = SchemaBuilderFactory.createBuilder(builder.toString())
        schema.setCornerRadius(8, SizeUnit.DP)
        schema.setPanelHeight(375, SizeUnit.DP)
        schema.setMaxHeight(100, SizeUnit.PERCENT)
        val uri = schema.build().toString()
        // A null context falls back to getHostContext(); the listener gets the data channel and
        // the constant 7.
        return LiveServiceLocator.getService(IHybridContainerService::class.java).createSparkContext(
            if (context == null) getHostContext() else context,
            uri,
            null
        ).also {
            it.addPageListener(HybridPageListener(dataChannel, 7))
        }
    }
}
