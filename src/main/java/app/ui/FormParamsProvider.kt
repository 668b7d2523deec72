/*
 * Builds the property map sent with a rebuilt form schema, drawing on the form URL's query, the
 * Room from a DataChannelGlobal lookup and the current user. Fixed service-plus flags are packed
 * into one JSON string under pcs_params. The map is offered to the click-time reporter before it
 * is returned.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson

/**
 * Nothing is read until invoke, so iab_click_time records when the map is built, not when the
 * provider is created.
 */
class `FormParamsProvider`(val formHandler: `FormRevampHandler`, val url: `String`) : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        val uri = Uri.parse(url)
        // The lookup is cast to a nullable Room. With no room, avatar falls back to an empty
        // string and follow_app_theme becomes "1".
        var room = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
        val titleKey = uri.getQueryParameter("title_key") ?: ""
        val title = ServiceLocator.getService(IHostSubscription::class.java)?.Pi(titleKey) ?: ""
        val avatar = room?.owner?.getAvatarThumb()?.urls?.let { ListUtils.firstOrNull(it) } ?: ""
        val trafficType = uri?.getQueryParameter("show_entrance") ?: ""
        val owner = room?.owner
        // follow_app_theme is "0" only when a room with a positive id exists and its owner id
        // equals the current user's id. Any other case, including a room id of 0, gives "1".
        val followAppTheme = if (owner?.id == UserService.getInstance().user()?.currentUser?.id && room != null && room.id > 0L) "0" else "1"

        // The legacy path needs both the new native form setting switched off and show_entrance
        // equal to live_detail_service_plus. It only feeds no_header.
        val isLegacyPath = !LiveSmbServiceBioDesignOptSetting.useNewNativeForm() && trafficType == "live_detail_service_plus"
        val noHeader = if (!ViewUtils.isTrue(!isLegacyPath)) "0" else "1"
        // The same show_entrance value is sent twice, as traffic_type and as show_entrance.
        val pcsParamsJson = GsonProtectorUtils.toJson(
            Gson(),
            MapUtils.mapOfPairs(
                Pair("is_single_sku", "0"),
                Pair("is_cache", "0"),
                Pair("is_service_plus_revamp", "1"),
                Pair("is_service_plus", "1"),
                Pair("request_id", FeedRoomStore.getRequestId()),
                Pair("traffic_type", trafficType),
                Pair("show_entrance", trafficType)
            )
        )
        val propsMap = MapUtils.mutableMapOf(
            Pair("title", title),
            Pair("avatar", avatar),
            Pair("no_header", noHeader),
            Pair("follow_app_theme", followAppTheme),
            Pair("pcs_params", pcsParamsJson),
            Pair("iab_click_time", System.currentTimeMillis().toString())
        )
        // The props are returned whether or not the reporter channel is found. Only the report is
        // skipped.
        val reporter = DataChannelGlobal.LLILLJJLI.cd0(RoomChannelKey::class.java) as DataChannel?
        if (reporter != null) {
            ClickTimeReporter.report(reporter, propsMap)
        }
        return propsMap
    }
}
