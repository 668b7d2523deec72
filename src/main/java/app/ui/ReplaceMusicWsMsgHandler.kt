/*
 * Handles a WebSocket channel message about a music edit result. It does nothing unless the
 * replace-music service is present, then parses the UTF-8 payload as JSON and posts an item event
 * carrying its item_id. Three post types, read from the nested biz_extra_str JSON, are handed to a
 * coroutine on the main dispatcher. Any other type, or none, goes to the service's showWindow.
 * Every exception, including the one from a null message, is caught and reported.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService
import com.ss.android.ugc.aweme.services.edit.StripMusicPostType
import org.json.JSONObject

class ReplaceMusicWsMsgHandler(private val coroutineScope: LifecycleCoroutineScope) : WsMessageListener {

    override fun onMessage(message: WsChannelMsg?) {
        try {
            ToolsLog.info(
                MusicLogger.channel,
                "music_edit",
                "onReceivedWsMsg"
            )
            if (pluggableSpi(IReplaceMusicService::class.java) == null) {
                return
            }
            val jSONObject = JSONObject(String(message!!.getPayload(), Charsets.UTF_8))
            // The success flag is passed on in both branches.
            val z = JSONObjectProtectorUtils.getBoolean(jSONObject, "success")
            val jSONObjectProtectorUtils = MusicItemEvent(JSONObjectProtectorUtils.getString(jSONObject, "item_id"))
            EventBus2.post(jSONObjectProtectorUtils)
            var str: String? = null
            // If biz_extra_str is absent or not valid JSON, the parse fails inside this inner try
            // and str stays null, which sends the message to showWindow.
            try {
                val string = jSONObject.optString("biz_extra_str")
                if (string != null) {
                    val jSONObject2 = JSONObject(string)
                    str = jSONObject2.optString("post_type")
                }
            } catch (_: Throwable) {
            }
            val replaceMusicService: IReplaceMusicService
            if (str == StripMusicPostType.POST_FROM_ADD_SOUND.getValue() || str == StripMusicPostType.POST_WITH_PREVIEW.getValue() || str == StripMusicPostType.POST_FROM_REPLACE_WITH_STRIP.getValue()) {
                CoroutineLauncher6.launch(
                    coroutineScope,
                    CoroutineDispatchers.mainDispatcher,
                    null,
                    MusicStripResultContinuation(z, jSONObject, null),
                    2
                )
                // Returning here means showWindow is not called for these post types; the
                // coroutine handles the result instead.
                return
            }
            replaceMusicService = ServiceManager.get().getService(IReplaceMusicService::class.java)
            replaceMusicService.showWindow(jSONObject, z)
        } catch (th: Throwable) {
            ErrorReporter5.report(th)
        }
    }
}
