/*
 * Listens to share-panel results and, for a successful share of a live package through any channel
 * except "chat_merge", sends a livesdk_share_v2 event built through ILiveOuterService. The event
 * records the platform key, fixed out-of-app share fields and whether guests are connected.
 * Closing the panel and loading items need no handling.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.screenshot.configuration.ScreenShotLiveShareConfiguration
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.LiveSharePackage

class LiveSharePlatformHandler(@JvmField val configuration: ScreenShotLiveShareConfiguration) : ShareEventListener {
    override fun onShareResult(item: PanelItem, isShared: Boolean, sharePackage: BaseSharePackage?, item2: Context?) {
        val liveSharePackage = sharePackage as? LiveSharePackage
        if (isShared && liveSharePackage != null && !TextUtils.equals(item.key(), "chat_merge")) {
            // A missing service or state gives a guest count of 0, which reports
            // is_guest_connection as "0".
            val liveStreamType = ServiceManager.get().getService(ILiveOuterService::class.java)?.C4()?.getGuestCount() ?: 0
            val params = HashMap<String, String>()
            params["share_platform"] = item.key()
            params["to_user_id"] = "out_app_share"
            params["rank_index"] = "-1"
            params["share_relation_type"] = "out_app_share"
            params["share_follow_status"] = ""
            params["panel_source"] = if (item.key() == "chat_merge") "shot_in_app" else "shot_auto_guide"
            params["is_guest_connection"] = if (liveStreamType > 0) "1" else "0"
            val eventBuilder = ServiceManager.get().getService(ILiveOuterService::class.java)
                ?.C4()?.buildEvent("livesdk_share_v2")
            // If the service or the builder is unavailable, no event is sent.
            eventBuilder?.let { builder ->
                builder.appendParams(params)
                builder.build()?.send()
            }
        }
    }

    override fun onPanelClosed() {
    }

    override fun onItemsLoaded(sharePackage: BaseSharePackage?, result: List<*>?) {
    }
}
