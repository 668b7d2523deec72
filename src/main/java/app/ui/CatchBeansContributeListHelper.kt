/*
 * Builds the address of a hybrid contribution-list page for catch-beans matches and opens a
 * container for it. Query parameters are appended in a fixed sequence from the current user, the
 * room in the optional data channel, the multi-host service and the competition service. The
 * finished URL is wrapped in a Spark schema, and the hybrid container service creates a
 * SparkContext for it. Both the raw setting URL and the final schema are logged. The one entry
 * point keeps no state, and the returned context already carries a HybridPageListener bound to the
 * given data channel.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.hybrid.LiveCatchBeansContributeListLynxUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

object CatchBeansContributeListHelper {

    /**
     * The returned SparkContext is created but not shown. A null context falls back to the host
     * context, and a null dataChannel skips the room lookup.
     */
    @JvmStatic
    fun openCatchBeansContributeList(
        context: Context?,
        targetUserId: Long?,
        anchorIdStr: String?,
        dataChannel: DataChannel?,
    ): SparkContext {
        val setting = LiveCatchBeansContributeListLynxUrlSetting.getValue()
        Logger.log("CatchBeansContributorListHelper", "url = $setting")
        val currentUserId = UserService.getInstance().user().currentUserId
        val baseUrl = UriProtector.parse(setting).buildUpon()
        baseUrl.appendQueryParameter(
            "channel_id",
            LiveInteractServices.getMultiHostService().channelId.toString()
        )
        val room = if (dataChannel != null)
            getRoom(dataChannel) else null
        // anchor_id is the target user when given, else the room owner, else 0. With no target and
        // no data channel, for example, it is "0".
        val anchorId = targetUserId?.toString() ?: (room?.ownerUserId ?: 0L).toString()
        baseUrl.appendQueryParameter("anchor_id", anchorId)
        baseUrl.appendQueryParameter("anchor_id_str", anchorIdStr)

        // An absent value in the global shared channel becomes "-1". A present Long is narrowed to
        // Int before sending.
        val switch = DataChannelGlobal.sharedChannel.getData(
            MinusOneLongSetting::class.java
        ) as Long?
        baseUrl.appendQueryParameter(
            "audience_ranking_switch",
            (switch?.toInt() ?: -1).toString()
        )

        baseUrl.appendQueryParameter("is_anchor", (if (isAnchor(dataChannel)) 1 else 0).toString())
        baseUrl.appendQueryParameter("user_id", currentUserId.toString())
        if (targetUserId != null) {
            baseUrl.appendQueryParameter("target_uid", targetUserId.toString())
        }
        val competition = LiveInteractServices.getCompetitionService().getCompetition(false)
        // battle_id is 0 when the competition service has no current competition.
        baseUrl.appendQueryParameter(
            "battle_id",
            (competition?.currentCompetitionId ?: 0L).toString()
        )
        // is_multi is "1" only for three or more connected users, and "0" for two or fewer.
        if (LiveInteractServices.getMultiHostService().getConnectedUsers(true).size > 2) {
            baseUrl.appendQueryParameter("is_multi", "1")
        } else {
            baseUrl.appendQueryParameter("is_multi", "0")
        }
        val teamSize = LiveInteractServices.getMultiHostService().getConnectedUsers(true).size

        baseUrl.appendQueryParameter("team_member_cnts", teamSize.toString())
        // battle_type is fixed to the CATCH_BEANS type. Unlike the take-stage list, no color_name
        // is added.
        baseUrl.appendQueryParameter("battle_type", BizType.CATCH_BEANS.type.toString())
        val subMatchType = PkTrackingUtil.getSubMatchType(false)
        baseUrl.appendQueryParameter("sub_match_type", subMatchType)

        val connectedUsers = LiveInteractServices.getMultiHostService().getConnectedUsers(true)
        val connectionCount = connectedUsers.size
        baseUrl.appendQueryParameter("current_connection_cnts", connectionCount.toString())

        // uid_list joins the connected users' ids with commas in the order the service returns
        // them.
        val uidList = ListUtils.joinToString(
            connectedUsers, ",", null, null, { matchUser -> matchUser.userId.toString() }, 30
        )
        baseUrl.appendQueryParameter("uid_list", uidList)

        val sparkSchemaBuilder = SchemaBuilderFactory.create(baseUrl.toString())
        sparkSchemaBuilder.setSize(8, SizeUnit.DP)
        val sparkSchema = sparkSchemaBuilder.build().toString()
        Logger.log("CatchBeansContributorListHelper", "sparkSchema = $sparkSchema")

        val service = ServiceLocator.getService(IHybridContainerService::class.java)
        // A null caller context falls back to the host context, so creation does not depend on a
        // screen context being passed.
        val hostContext = context ?: ResourceUtils.getHostContext()
        val sparkContext = service.createSparkContext(hostContext, sparkSchema, null)
        sparkContext.listener = HybridPageListener(
            dataChannel = dataChannel, 4
        )
        return sparkContext
    }


}
