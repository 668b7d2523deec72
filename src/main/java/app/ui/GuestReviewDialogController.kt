/*
 * Opens a hybrid review panel for a guest whose link-mic session has ended, building its URL from
 * the configured schema and from data read off the shared data channel. showDialog first calls
 * refresh, so any container opened earlier by this controller is closed and dropped before a new
 * spark context is created. getReviewPanelUrl prefers the guest review panel setting and falls
 * back to the overview setting. bindFragment only stores the fragment holder.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.api.MultiGuestGuestRecentLinkmicIdChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFeSchemaConfigSetting
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONObject

class GuestReviewDialogController(
    private val context: Context?,
    private val channel: DataChannel
): AudienceEndListener {

    private var fragmentTag: AudienceEndTag? = null

    private var sparkContext: SparkContext? = null


    override fun refresh() {
        Logger26.log("leave_mic_opt", "${GuestReviewDialogController::class.java.simpleName}" +
                "_dismissConclusionDialog context:${context?.hashCode() ?: 0} sparkContainer:${sparkContext?.getSparkContainer()?.hashCode() ?: 0}")
        // The container must be closed before the reference is cleared; otherwise the old panel
        // stays open with nothing left to close it.
        sparkContext?.getSparkContainer()?.close()
        sparkContext = null
    }

    override fun showDialog(model: ShowReviewDialog) {
        // Runs even when nothing will be shown, so a stale panel is closed whenever a new one is
        // requested.
        refresh()
        // Stops with no panel when no URL is configured or there is no context.
        if (getReviewPanelUrl() == "" || context == null) return
        val hybridService = ServiceLocator26.getService(IHybridContainerService::class.java)
        val trackInfo = JSONObject()
        val linkmicId = channel.get(MultiGuestGuestRecentLinkmicIdChannel::class.java)?.linkmicId
        trackInfo.put("linkmic_id", linkmicId)
        val channelId = channel.get(MultiGuestGuestRecentLinkmicIdChannel::class.java)?.channelId
        trackInfo.put("channel_id", channelId)
        // When the room channel has no value, toString on the null result puts the text "null"
        // into room_id.
        val roomId = channel.get(RoomChannel::class.java)?.getIdStr().toString()
        trackInfo.put("room_id", roomId)
        // Extra params are added after the fixed keys, and JSONObject.put replaces existing keys,
        // so an extra entry named "room_id" overrides the value set above.
        model.extraParams?.entries?.iterator()?.let {
            for ((key, value) in it) {
                trackInfo.put(key, value)
            }
        }
        // Maps the permission to a label: 1 or 3 gives "video", 2 gives "audio", and any other
        // value or a missing channel value gives "none".
        val permission = channel.get(MultiGuestGuestRecentLinkmicIdChannel::class.java)?.permission?.let {
            when (it) {
                3, 1 -> "video"
                2 -> "audio"
                else -> "none"
            }
        } ?: "none"
        val url = getReviewPanelUrl()
        Logger26.log("leave_mic_opt", "GuestReviewDialogController_getUrl url:$url" +
                " trackInfo:$trackInfo roomId:${channel.get(RoomChannel::class.java)?.getIdStr().toString()}")
        // Parameters are joined onto the configured URL with "&". track_info carries the JSON text
        // of trackInfo, and guest_permission carries the label computed above.
        sparkContext = hybridService.createSparkContext(
            context,
            "$url&linkmic_id=${channel.get(MultiGuestGuestRecentLinkmicIdChannel::class.java)?.linkmicId}&track_info=${trackInfo}&panel_enter_from=${model.panelEnterFrom}&guest_permission=$permission"
        ) { sparkCon ->

        }
        Logger26.log("leave_mic_opt", "GuestReviewDialogController" +
                "_showConclusionLynxDialog context:${context.hashCode()} sparkContainer:${sparkContext?.hashCode()}")
    }

    override fun bindFragment(fragment: EndFragmentHolder) {
        fragmentTag = fragment
    }

    companion object {

        /**
         * Returns guestReviewPanel when it is non-null and non-empty. A null value is turned into
         * "" and then treated as empty, so guestOverview is used in that case as well.
         */
        fun getReviewPanelUrl(): String {
            return MultiGuestFeSchemaConfigSetting.getValue().let {
                it.guestReviewPanel?:""
            }.let { url ->
                if (url.isEmpty()) {
                    return@let MultiGuestFeSchemaConfigSetting.getValue().guestOverview
                }
                return@let url
            }
        }
    }
}
