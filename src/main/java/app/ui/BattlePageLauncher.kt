/*
 * Opens hybrid pages for battle features: an education page shown on an automatic or countdown
 * trigger, and a page reached from a given entry point. Both gather match context (sub match type,
 * channel and pk ids, anchor and team info) from LiveInteractServices and the global room. The
 * first passes these values as a map to openHybridPage, which sets size, corners, query params and
 * bottom position on a schema. The second appends them to the given URI and hands the result to
 * openHybridSchema.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIcyClashEducateUrl
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object BattlePageLauncher {
    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun openTriggeredPage(context: Context, triggerType: TriggerType) {
        val params = HashMap<String, String>()
        val room = DataChannelGlobal.getGlobalRoom()
        // The anchor is the multi-host user matching the room owner; with no room or no matching
        // user, anchor_id and room_id are empty strings.
        val member = LiveInteractServices.multiHostService.findUser(room?.ownerUserId ?: 0L)
        params["is_randomly_trigger"] = if (triggerType == TriggerType.AUTO_TRIGGER) "1" else "0"
        params["sub_match_type"] = LiveInteractServices.currentMatchService.getSubMatchType()
        params["is_anchor"] = if (LiveInteractServices.currentMatchService.isAnchor().not()) "0" else "1"
        params["is_group_live"] = "0"
        params["channel_id"] = LiveInteractServices.currentMatchService.getChannelId().toString()
        params["pk_id"] = LiveInteractServices.currentMatchService.getPkId().toString()
        params["anchor_id"] = member?.userId?.toString() ?: ""
        params["room_id"] = member?.roomId?.toString() ?: ""
        params["request_from"] = if (triggerType == TriggerType.AUTO_TRIGGER) "room_notification" else "match_countdown"
        // The page height is 70% of screenHeightBasedOnReactNative (for example 800 gives 560 dp),
        // and the width is the screen width converted from px to dp.
        openHybridPage(
            context, LiveMatchIcyClashEducateUrl.link(),
            params, (screenHeightBasedOnReactNative * 0.7).toInt(), px2dp(screenWidth).toInt()
        )
    }

    @JvmStatic
    fun openEnterFromPage(
        context: Context?,
        uri: String,
        enterFrom: String
    ) {
        val room = DataChannelGlobal.getGlobalRoom()
        val member = room?.ownerUserId ?: 0L
        val builder = Uri.parse(uri).buildUpon()
        builder.appendQueryParameter("enter_from", enterFrom)
        builder.appendQueryParameter("sub_match_type", LiveInteractServices.liveMatchService.subMatchType)
        builder.appendQueryParameter("channel_id", LiveInteractServices.currentMatchService.channelId.toString())
        builder.appendQueryParameter("pk_id", LiveInteractServices.currentMatchService.pkId.toString())
        // team_id is the owner's team from findTeamInfo, or an empty string when no team info
        // exists for that id.
        builder.appendQueryParameter("team_id", (LiveInteractServices.currentMatchService.findTeamInfo(member)?.teamId ?: "").toString())
        builder.appendQueryParameter(
            "uid_list",
            LiveInteractServices.multiHostService.getRivalUids().joinToString(",") { it.userId.toString() }
        )
        val result = builder.build().toString()
        openHybridSchema(
            LiveServiceLocator.getService(IHybridContainerService::class.java),
            context,
            result
        )
    }

    @JvmStatic
    fun openHybridPage(
        context: Context?,
        url: String,
        params: Map<String, String>,
        height: Int,
        max: Int
    ) {
        // Width and height are both in dp, and the query map is set on the schema rather than
        // concatenated by hand.
        val schema = SchemaBuilderFactory.fromUrl(url)
        schema.setWidth(max, SizeUnit.DP)
        schema.setHeight(height, SizeUnit.DP)
        schema.setCornerRadius(8, SizeUnit.DP)
        schema.setQueryParams(params)
        schema.setPosition("bottom")
        val uri = schema.build()
        // The SparkContext is created but not returned, and a missing service lookup results skips
        // the open without throwing.
        LiveServiceLocator.getService(IHybridContainerService::class.java)?.createSparkContext(context, uri.toString(), null)
    }
}
