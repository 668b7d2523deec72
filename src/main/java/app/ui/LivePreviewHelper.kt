/*
 * Serves the live preview page: A/B style checks delegate to revision settings, and reports read
 * the live mode from the data channel, turn it into a live_type name with getModeName and send it
 * beside the anchor id. The event page opens in a hybrid container, from a configured schema or
 * from a built URL, only after a context check and a network check.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEventPageLynxUrl
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewRevisionAdjustIconStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewRevisionGoalStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewRevisionPageStyleABSetting
import com.bytedance.android.livesdk.livesetting.other.LiveEventDetailSetting
import com.bytedance.android.livesdk.livesetting.other.LivePreviewUseEventSchemaSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

object LivePreviewHelper {

    const val DEFAULT_VALUE = 0

    fun getPageStyle() = PreviewRevisionPageStyleABSetting.pageStyle()

    /**
     * 是否获得页面修改测AB中的任一组
     */
    fun isAnyRevisionMatch() = isPageOrGoalStyleMatch() || isAdjustIconStyleMatch()

    /**
     *
     * 是否获得页面修改测AB中的除adjust_icon的一组
     */
    fun isPageOrGoalStyleMatch() = PreviewRevisionPageStyleABSetting.isMatch() || PreviewRevisionGoalStyleABSetting.isMatch()

    /**
     * 是否获得页面修改测AB中的改变弱打包组
     */
    fun isWeakPackage() =  PreviewRevisionPageStyleABSetting.isWeakPackage()

    /**
     * isAnyRevisionMatch is true when either this check or isPageOrGoalStyleMatch matches.
     */
    fun isAdjustIconStyleMatch() = PreviewRevisionAdjustIconStyleABSetting.isMatch()

    /**
     * Gives the live_type string for reports, for example LiveMode.VIDEO gives video_live; any
     * other mode, and null, give null.
     */
    fun getModeName(mode: LiveMode?): String? {
        return when (mode) {
            LiveMode.VIDEO -> {
                "video_live"
            }
            LiveMode.SCREEN_RECORD -> {
                "share_screen"
            }
            LiveMode.THIRD_PARTY -> {
                "third_party"
            }
            LiveMode.LIVE_VOICE -> {
                "voice_live"
            }
            else -> null
        }
    }

    /**
     * A null channel or absent mode leaves live_type null, and anchor_id is the string form of
     * EnterParams.anchorId().
     */
    fun reportComponentShow(channel: DataChannel?, componentName: String?) {
        val mode = channel?.get(LiveModeChannel::class.java)
        LiveEventFactory.createEvent("livesdk_live_takepage_component_show")
                .putValue(EnterParams.anchorId().toString(), "anchor_id")
                .putValue(componentName, "component_name")
                .putValue(getModeName(mode), "live_type")
                .send()
    }

    fun reportComponentClick(channel: DataChannel?, componentName: String?) {
        val mode = channel?.get(LiveModeChannel::class.java)
        LiveEventFactory.createEvent("livesdk_live_takepage_component_click")
                .putValue(EnterParams.anchorId().toString(), "anchor_id")
                .putValue(componentName, "component_name")
                .putValue(getModeName(mode), "live_type")
                .send()
    }

    /**
     * Same event name as reportComponentShow, but the caller's map replaces the single
     * component_name; anchor_id is put before the map and live_type after it.
     */
    fun reportComponentShowWithParams(channel: DataChannel?, params: Map<String, Any?>?) {
        val mode = channel?.get(LiveModeChannel::class.java)
        LiveEventFactory.createEvent("livesdk_live_takepage_component_show")
                .putValue(EnterParams.anchorId().toString(), "anchor_id")
                .putAllParams(params)
                .putValue(getModeName(mode), "live_type")
                .send()
    }

    /**
     * Click counterpart of reportComponentShowWithParams, with the same order: anchor_id, the
     * caller's params, then live_type.
     */
    fun reportComponentClickWithParams(channel: DataChannel?, params: Map<String, Any?>?) {
        val mode = channel?.get(LiveModeChannel::class.java)
        LiveEventFactory.createEvent("livesdk_live_takepage_component_click")
                .putValue(EnterParams.anchorId().toString(), "anchor_id")
                .putAllParams(params)
                .putValue(getModeName(mode), "live_type")
                .send()
    }

    /**
     * A null context returns at once, and no network shows a toast instead of opening anything.
     */
    fun openLiveEventDialog(activityId: Long, context: Context?) {
        if (context == null) {
            return
        }
        // A failing check counts as unavailable
        val available = try {
            NetworkUtils.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!available) {
            ToastUtils.show(R.string.owu)
            return
        }
        // When the setting is on, the schema comes from LiveEventPageLynxUrl and event_id is added
        // through the params callback; otherwise a URL is built from LiveEventDetailSetting.
        if (LivePreviewUseEventSchemaSetting.getValue()) {
            // schema
            val schema = LiveEventPageLynxUrl.getLiveEventDialogSchema()
            (ServiceLocator.getService(IHybridContainerService::class.java))
                .createSparkContext(context, schema) { params -> params["event_id"] = activityId.toString() }
        } else {
            val url = LiveEventDetailSetting.getValue()
            if (url.isNullOrEmpty()) {
                // An unset or empty URL means nothing is opened.
                return
            }
            // Example: a 2000 px screen gives height=1400.0, since the Double is appended as text;
            // a missing user gives user_id=0, and a missing app context gives aid=null.
            val finalUrl: Uri = UriProtector.parse(url).buildUpon()
                .appendQueryParameter("height", (ResourceUtils.getScreenHeight() * 0.7).toString())
                .appendQueryParameter("event_id", activityId.toString())
                .appendQueryParameter("user_id", (CurrentUserProvider.currentUser()?.id ?: 0L).toString())
                .appendQueryParameter("aid", (HostDepends.appContext()?.appId()).toString())
                .appendQueryParameter("live_event_enter_from", "live_preview_page")
                .build()
            // The container is sized in dp, 70% of the screen height and the full screen width
            // converted by px2dp, with an 8 dp radius and bottom gravity.
            SchemaBuilderFactory.fromUrl(finalUrl.toString())
                .setRadius(8, UriAlignment.DP)
                .setHeight(ResourceUtils.px2dp((ResourceUtils.getScreenHeight() * 0.7).toInt()).toInt(), UriAlignment.DP)
                .setWidth(ResourceUtils.px2dp(ResourceUtils.getScreenWidth()).toInt(), UriAlignment.DP)
                .setGravity("bottom")
                .setBackgroundColor(-1)
                .build()
                .toString().also { schema ->
                    (ServiceLocator.getService(IHybridContainerService::class.java))
                        .createSparkContext(context, schema, null)
                }
        }
    }
}
