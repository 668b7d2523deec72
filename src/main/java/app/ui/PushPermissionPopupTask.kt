/*
 * After a 3-second delay, offers a push permission guide once a video is favorited. With
 * ChannelAuthEdmAndSmsGuideV3 enabled, it builds a favorite_video popup config through the
 * injected api and shows it on the current activity. Otherwise it asks IPushPermissionApi to try
 * its own popup for favourite_finish, with no activity and no callback. Both paths are wrapped in
 * the same trace section.
 */
package app.ui

import android.app.Activity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelAuthEdmAndSmsGuideV3
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import com.ss.android.ugc.awemepushapi.IPushPermissionApi

class PushPermissionPopupTask(
    private val api : IUniAuthGuidePopupApi
) {
    suspend fun run() {
        val traceName = "PushPermissionPopupManager@8bac.onAwemeCollectionStateChange\$1"
        TraceLogger.begin(traceName)
        DelayHelper2.delay(3000L)
        if (ChannelAuthEdmAndSmsGuideV3.enabled()) {
            val config = api.createPopupConfig("favorite_video")
            config.sceneId = "favorite_video"
            config.enterFrom = "homepage_hot"
            config.trigger = "favorite_video"
            config.popupTriggerId = "ug_338_follow_feed"
            // Only the first popup instance is changed, and its combination type is forced to 0; a
            // null or empty list skips this step.
            val popupInstances = config.popupInstances
            if (popupInstances != null && !popupInstances.isEmpty()) {
                val firstInstance = ListProtector.get(popupInstances, 0)
                if (firstInstance != null) {
                    val combinationType = 0
                    firstInstance.popupCombinationType = combinationType
                }
            }
            // With no current activity holder or no activity, the config is built but no popup is
            // shown.
            val activityHolder = ActivityStack2.current()
            if (activityHolder != null) {
                val activity : Activity? = activityHolder.getActivity()
                if (activity != null) {
                    // The sub-scene id is set only when a page resolves from the activity; the
                    // popup is shown either way.
                    val page = TuxDialogHelper.resolvePage(activity)
                    if (page != null) {
                        config.subSceneId = api.getSubSceneId(page)
                    }
                    api.showPopup(activity, null, config)
                }
            }
        } else {
            ServiceManager.get()
                .getService(IPushPermissionApi::class.java)
                .tryShowPermissionPopup(null, "favourite_finish", null)
        }

        TraceLogger.end(traceName)
    }
}
