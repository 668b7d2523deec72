/*
 * Builds the address of a hybrid contribution-list page and opens a container for it. It starts
 * from a base URL setting and appends query parameters taken from the current user, the room in
 * the optional data channel, the multi-host service and the competition service. It then wraps the
 * URL in a Spark schema sized in DP and asks the hybrid container service for a SparkContext. The
 * single entry point keeps no state between calls. The caller gets the context back with a
 * HybridPageListener already attached and decides when to show it.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.hybrid.LiveBattleContributeListLynxUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

object BattleContributeListHelper {

    /**
     * Returns a SparkContext that is created but not shown. targetUserId decides anchor_id, and
     * only a non-null targetUserId adds target_uid and color_name.
     */
    @JvmStatic
    fun openBattleContributeList(
        context: Context?,
        targetUserId: Long?,
        anchorIdStr: String?,
        dataChannel: DataChannel?,
    ): SparkContext {
        val res = LiveBattleContributeListLynxUrlSetting.getValue()
        val ownerId = UserService.getInstance().user().currentUserId
        val uriBuilder = UriProtector.parse(res).buildUpon()
        uriBuilder.appendQueryParameter(
            "channel_id", LiveInteractServices.getMultiHostService().channelId.toString())

        val roomInfo = if (dataChannel != null) getRoom(dataChannel) else null
        // anchor_id prefers targetUserId, then the owner of the room found in the data channel,
        // then 0. For example, a null target with no data channel yields "0".
        val anchorId = targetUserId?.toString() ?: (roomInfo?.ownerUserId ?: 0L).toString()
        uriBuilder.appendQueryParameter("anchor_id", anchorId)
        uriBuilder.appendQueryParameter("anchor_id_str", anchorIdStr)
        // When the shared global channel holds no value, "-1" is sent. A stored Long is narrowed
        // with toInt() before it becomes text.
        val audienceRankingSwitch = DataChannelGlobal.sharedChannel.getData(
            MinusOneLongSetting::class.java
        ) as Long?
        uriBuilder.appendQueryParameter(
            "audience_ranking_switch", (audienceRankingSwitch?.toInt() ?: -1)
                .toString()
        )
        // isAnchor gets the data channel even when it is null, and the Boolean is sent as 1 or 0.
        val isAnchor = isAnchor(dataChannel)
        uriBuilder.appendQueryParameter("is_anchor", (if (isAnchor) 1 else 0).toString())
        uriBuilder.appendQueryParameter("user_id", ownerId.toString())
        if (targetUserId != null) {
            uriBuilder.appendQueryParameter("target_uid", targetUserId.toString())
        }

        val competition = LiveInteractServices.getCompetitionService().getCompetition(false)
        // When there is no current competition, battle_id falls back to 0.
        val currentCompetitionId: Long = competition?.currentCompetitionId ?: 0L
        uriBuilder.appendQueryParameter("battle_id", currentCompetitionId.toString())
        // is_multi is "1" only when three or more users are connected. Two connected users give
        // "0".
        if (LiveInteractServices.getMultiHostService().getConnectedUsers(true).size > 2) {
            uriBuilder.appendQueryParameter("is_multi", "1")
        } else {
            uriBuilder.appendQueryParameter("is_multi", "0")
        }
        val takeTash = LiveInteractServices.getCompetitionService().getCompetition(false)?.takeStageModel
        // color_name needs both a take-stage model and a target user, and the target's
        // perform-sequence index is converted to Int to look up the colour.
        if (takeTash != null && targetUserId != null) {
            val performIndex = takeTash.getPerformSequenceIndex(targetUserId)

            uriBuilder.appendQueryParameter("color_name", TakeTheStageUtils.getColorName(performIndex.toInt()))
        }

        uriBuilder.appendQueryParameter(
            "team_member_cnts",
            LiveInteractServices.getMultiHostService().getConnectedUsers(true).size.toString()
        )
        // battle_type is always the TAKE_THE_STAGE type here, whatever the caller passes.
        val battleType = BizType.TAKE_THE_STAGE.type
        uriBuilder.appendQueryParameter("battle_type", battleType.toString())
        val subMatchType = PkTrackingUtil.getSubMatchType(false)
        uriBuilder.appendQueryParameter("sub_match_type", subMatchType)
        val connectedUsers = LiveInteractServices.getMultiHostService().getConnectedUsers(true)
        uriBuilder.appendQueryParameter("current_connection_cnts", connectedUsers.size.toString())
        // uid_list is the connected users' ids joined with commas, in the order the multi-host
        // service returns them.
        val uidList = ListUtils.joinToString(
            connectedUsers, ",", null, null, { matchUser -> matchUser.userId.toString() }, 30
        )
        uriBuilder.appendQueryParameter("uid_list", uidList)

        val sparkSchemaBuilder = SchemaBuilderFactory.create(uriBuilder.toString())
        sparkSchemaBuilder.setSize(8, SizeUnit.DP)
        val sparkSchema: String = sparkSchemaBuilder.build().toString()
        val hybridService = ServiceLocator.getService(IHybridContainerService::class.java)
        // This local context shadows the parameter, and a null argument falls back to the host
        // context.
        val context = context ?: ResourceUtils.getHostContext()
        val sparkContext = hybridService.createSparkContext(context, sparkSchema, null)
        sparkContext.listener = (HybridPageListener(dataChannel = dataChannel, 6))
        return sparkContext

    }
}
