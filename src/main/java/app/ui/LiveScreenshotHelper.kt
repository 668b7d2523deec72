/*
 * Static helpers for the live-room screenshot share flow: opening the screenshot share sheet,
 * reporting panel-show and screenshot events, and logging a finished share with link-mic and
 * competition parameters. The screenshot service is looked up once when the companion is
 * initialised and may be null, in which case no sheet opens. A shown sheet is held only through a
 * weak reference, so keeping it here does not keep it alive. The report methods take anchor status
 * and log fields from the DataChannel they are given.
 */
package app.ui

import android.os.Bundle
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.screenshot.ScreenShotContent
import com.ss.android.ugc.aweme.screenshot.ScreenShotShareMobParam
import com.ss.android.ugc.aweme.setting.model.ShareConfig
import java.lang.ref.WeakReference

class LiveScreenshotHelper private constructor() {
    companion object {
        @JvmStatic
        fun showScreenshotSheet(
            activity: HostActivity,
            pageName: String,
            shareParam: ShareParam,
            room: Room,
        ): Boolean {
            // The mob param carries "live", the room id as text and the configured share count for
            // "live".
            val sheet = screenshotService?.LJ(
                activity,
                ScreenShotContent(
                    pageName,
                    shareParam,
                    ScreenShotShareMobParam(
                        "live",
                        room.id.toString(),
                        ShareConfig.LIZ.value.get("live")?.num.toString(),
                    ),
                ),
            )
            // Reports true only when the service exists and returned a sheet; on false, sheetRef
            // keeps its previous value.
            if (sheet != null) {
                sheetRef = WeakReference(sheet)
                return true
            }
            return false
        }

        @JvmStatic
        fun reportPanelShow(dataChannel: DataChannel) {
            // A missing anchor flag is treated as a viewer.
            val isAnchor =
                (dataChannel.cd0(UserIsAnchorChannel::class.java) as Boolean?) ?: false
            val event = LiveEventFactory.createEvent("livesdk_share_panel_show")
            event.setDataChannelLogs(dataChannel)
            event.putValue(UserService.getInstance().user().currentUserId, "user_id")
            event.putValue("shot_auto_guide", "panel_source")
            event.putValue("self_guide", "is_bubble_enter")
            // Only anchors get these two extra fields.
            if (isAnchor) {
                event.putValue("camera", "enter_from_merge")
                event.putValue("live_take_detail", "event_page")
            }
            event.send()
        }

        @JvmStatic
        fun reportScreenshot(dataChannel: DataChannel) {
            // Concatenates the device id with the current millis, so a device id "abc" at millis
            // 5000 gives creation_id "abc5000", distinct for each millisecond.
            val deviceId =
                "" + DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId() + System.currentTimeMillis()
            // Copied into a HashMap so the following puts go to a mutable map.
            val params = HashMap(MapUtils.createMap("creation_id" to deviceId, "is_preview_card" to "0"))
            // Comparing with true makes a null flag count as "user".
            params["user_type"] = if (dataChannel.cd0(UserIsAnchorChannel::class.java) == true) "anchor" else "user"
            params["user_id"] = UserService.getInstance().user().currentUserId.toString()
            LiveEventFactory.createEvent("livesdk_screen_shot").apply {
                putParams(params)
                setDataChannelLogs(dataChannel)
                send()
            }
        }

        @JvmStatic
        fun shareScreenshot(
            channelType: ShareParam,
            dataChannel: DataChannel,
            room: Room,
            description: String,
            shareExtra: Bundle?,
        ) {
            // LinkedHashMap keeps the parameters in insertion order for the share log.
            val params: HashMap<String, String> = LinkedHashMap()
            // match_status is set only for manual_pk links: "pk_phase" when Xr() is true,
            // otherwise "punish".
            if (ServiceLocator26.getService(IInteractService::class.java).connectionType == "manual_pk") {
                if (ServiceLocator26.getService(IInteractService::class.java).Xr()) {
                    params["match_status"] = "pk_phase"
                } else {
                    params["match_status"] = "punish"
                }
            }
            val competitionService =
                ServiceLocator26.getService(ILiveCompetitionExternalService::class.java)
            val isTakeTheStage = competitionService.f41()
            val isCatchBean = competitionService.a72()
            // When either competition mode is active, bF adds its own entries to params;
            // is_show_time is "1" only when isTakeTheStage is true, so isCatchBean alone gives
            // "0".
            val isShowTime = if (isTakeTheStage || isCatchBean) {
                competitionService.bF(params)
                if (isTakeTheStage) "1" else "0"
            } else {
                "0"
            }
            params["is_show_time"] = isShowTime
            params["sub_match_type"] = ServiceLocator26.getService(IInteractService::class.java).M92()
            ServiceLocator26.getService(IInteractService::class.java).Zx("share", params)
            params["channel_id"] = ServiceLocator26.getService(IInteractService::class.java).channelId.toString()
            // putAll runs after the earlier puts, so any key shared with the link-mic or sP maps
            // takes their value.
            params.putAll((ServiceLocator26.getService(IInteractService::class.java) as LiveRoomApi).getLinkMicParams(null))
            // With a null shareExtra, guest_cnt and multi_tool are left out while the share is
            // still logged.
            shareExtra?.putInt("guest_cnt", ServiceLocator26.getService(IInteractService::class.java).guestCount)
            params.putAll(ServiceLocator26.getService(IInteractService::class.java).sP(0L, false))
            val multiStreamMode = ServiceLocator26.getService(IInteractService::class.java).uf2()
            shareExtra?.let { bundle -> ViewUtils2.putString("multi_tool", multiStreamMode, bundle) }
            ShareReporter.logShare(
                room,
                dataChannel,
                description,
                "screenshot",
                shareExtra,
                channelType.platform,
                params,
                channelType,
                null,
            )
            // The share-end log is sent after the share log for the same room and description.
            ShareReporter.logShareEnd(room, dataChannel, description)
        }

        @JvmField
        val instance = LiveScreenshotHelper()

        /**
         * Set only by showScreenshotSheet when a sheet is shown; may read null once the sheet is
         * collected.
         */
        @JvmField
        var sheetRef: WeakReference<TuxSheet>? = null

        /**
         * Resolved once when the companion is initialised; null when no implementation is
         * available.
         */
        @JvmField
        val screenshotService: IScreenshotService? =
            pluggableSpi(IScreenshotService::class.java)
    }
}
